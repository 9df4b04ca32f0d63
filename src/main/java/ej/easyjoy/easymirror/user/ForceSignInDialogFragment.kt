/*
 * Shows a dialog telling the user that the account has reached its device sign-in limit, and
 * offers a forced sign-in. The caller registers an OnConfirmListener: confirm closes the dialog
 * and then calls it, while cancel only closes the dialog. The window is given a transparent
 * background and sized in onStart.
 */
package ej.easyjoy.easymirror.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.databinding.FragmentForceSignInDialogBinding

class ForceSignInDialogFragment : DialogFragment() {

    lateinit var binding: FragmentForceSignInDialogBinding
    private var onConfirmListener: OnConfirmListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentForceSignInDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params: WindowManager.LayoutParams = window.attributes
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay?.getMetrics(dm)
        // The width is seven eighths of the screen width in pixels, the same sizing the sign-up
        // dialog uses.
        params.width = dm.widthPixels * 7 / 8
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The app name is read from resources, so the message shows whatever R.string.app_name
        // resolves to.
        binding.messageView.text = "您的账号在${resources.getString(R.string.app_name)}上已达最大登录设备数限制，" +
                "您可以强制登录，" +
                "或者先从不再使用的设备上注销，然后再进行登录。"
        binding.tipsView.text = "强制登录会将您之前登录的设备变为注销状态。"

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        // dismiss runs first, so the listener is called while the dialog is already closing; if no
        // listener was set, confirm behaves like cancel.
        binding.confirmButton.setOnClickListener {
            dismiss()
            onConfirmListener?.onConfirm()
        }
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    interface OnConfirmListener {
        fun onConfirm()
    }
}
