/*
 * Shows a dialog for a permission the system cannot report, keyed by the tag given to show(). The
 * tags "lock_app_check" and "background_eject_check" pick the title, the message, what the
 * settings button opens, and which DataShare flag confirm sets to 1. After that write, confirm
 * calls the registered OnConfirmListener and dismisses. With any other tag, the layout's own text
 * stays and confirm sets no flag. setOnConfirmListener has to be called before confirm is tapped,
 * because the click dereferences the listener with !!.
 */
package ej.easyjoy.easymirror.permission

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.databinding.FragmentPermissionTipsDialogBinding

class PermissionTipsDialogFragment : DialogFragment() {
    lateinit var binding: FragmentPermissionTipsDialogBinding
    private var onConfirmListener: OnConfirmListener? = null
    private var isCanConfirm = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A fully transparent window background, so only the inflated layout's own background
        // shows.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentPermissionTipsDialogBinding.inflate(
            layoutInflater,
            container, false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val windowParams = window.attributes
        val dm = DisplayMetrics()
        requireActivity().windowManager
            .defaultDisplay.getMetrics(dm)
        // The dialog width is five sixths of the display width in pixels; for example, a 1080 px
        // display gives 900 px. It is set in onStart, once the dialog's window exists.
        windowParams.width = dm.widthPixels * 5 / 6
        window.attributes = windowParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCanConfirm = false
        binding.closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
        binding.confirmButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Writes 1 only for a matching tag; nothing here checks the real permission, so
                // tapping confirm is the user's own declaration.
                if (tag != null) {
                    when (tag) {
                        "lock_app_check" -> DataShare.putValue(
                            "lock_app_check",
                            1
                        )
                        "background_eject_check" ->
                            DataShare.putValue("background_eject_check", 1)
                    }
                }
                // The listener runs after the flag write, so PermissionActivity's redraw sees the
                // new value.
                onConfirmListener!!.onConfirm(tag!!)
                dismiss()
            }
        })
        binding.settingButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The settings button leaves this dialog open. The lock tag stacks
                // AppLockPermissionDialogFragment on top in the activity's fragment manager, and
                // the background tag opens this app's system details page.
                if (tag != null) {
                    when (tag) {
                        "lock_app_check" -> {
                            val appLockPermissionDialogFragment = AppLockPermissionDialogFragment()
                            appLockPermissionDialogFragment.show(
                                requireActivity().supportFragmentManager,
                                "app_lock_permission"
                            )
                        }
                        "background_eject_check" -> {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = Uri.parse("package:" + requireContext().packageName)
                            startActivity(intent)
                        }
                    }
                }
            }
        })
        // Title and message come from the same tag, and the message wraps the title string inside
        // fixed text.
        if (tag != null) {
            when (tag) {
                "lock_app_check" -> {
                    binding.title.text = resources.getString(R.string.guide_confirm_title_lock_app)
                    binding.message.text = "请您设置${
                        resources.getString(R.string.guide_confirm_title_lock_app)
                    }权限，若您已设置或者您的手机没有该项权限设置，请您点击“已设置”。"
                }
                "background_eject_check" -> {
                    binding.title.text =
                        resources.getString(R.string.guide_confirm_title_background_eject)
                    binding.message.text = "请您打开${
                        resources.getString(R.string.guide_confirm_title_background_eject)
                    }权限，若您已设置或者您的手机没有该项权限设置，请您点击“已设置”。"
                }
            }
        }
    }

    interface OnConfirmListener {
        fun onConfirm(tag: String)
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }
}
