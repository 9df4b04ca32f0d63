/*
 * Shows a centered update prompt built from an AppUpdateResult, in one of two button layouts.
 * Callers pass the result, the must-update flag and the confirm listener through the setters
 * before the view is created, because onViewCreated reads them once and dismisses at once when no
 * result was given. onStart sizes the window to 7/8 of the display width, and a one-shot layout
 * listener then sets the height of the release-notes scroll area. Declining with the check box
 * ticked stores the offered version code in DataShare under "no_update_app_version", and the
 * update button resets that key to 0.
 */
package ej.easyjoy.easymirror.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.common.ViewUtils
import ej.easyjoy.easymirror.databinding.FragmentAppUpdateDialogBinding
import ej.easyjoy.easymirror.vo.AppUpdateResult

class AppUpdateDialogFragment: DialogFragment() {
    private var appUpdateResult: AppUpdateResult? = null
    private var onConfirmListener: OnConfirmListener? = null
    /**
     * When true, the don't-ask-again row is hidden in either layout, so cancelling cannot store a
     * skipped version.
     */
    private var isMustUpdate = false

    lateinit var binding: FragmentAppUpdateDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentAppUpdateDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window.attributes
        val dm = requireActivity().windowManager
        val outMetrics = DisplayMetrics()
        dm.defaultDisplay.getMetrics(outMetrics)
        // Integer math: on a 1080-pixel-wide display the dialog is 1080 * 7 / 8 = 945 pixels wide,
        // and its height is left unchanged.
        layoutParams.width = outMetrics.widthPixels * 7 / 8
        window.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (appUpdateResult == null) {
            dismiss()
            return
        }
        binding.messageView.text = resources.getString(R.string.app_name) + "有新版啦，快来更新！"
        binding.versionNameView.text = "版本号：" + appUpdateResult!!.version.versionName
        binding.updateTimeView.text = "发布时间：" + appUpdateResult!!.version.publishTime
        binding.updateTipsView.text = appUpdateResult!!.version.upgradeContent

        // An isUpdate of 0 gives the optional layout with confirm, cancel and the don't-ask-again
        // row. Any other value shows only the single update button.
        if (appUpdateResult!!.isUpdate == 0) {
            binding.updateButton.visibility = View.GONE
            binding.buttonGroup.visibility = View.VISIBLE
            binding.noAgainGroup.visibility = View.VISIBLE
        } else {
            binding.updateButton.visibility = View.VISIBLE
            binding.buttonGroup.visibility = View.GONE
            binding.noAgainGroup.visibility = View.GONE
        }

        binding.noAgainGroup.setOnClickListener {
            binding.noAgainCheckButton.isChecked = !binding.noAgainCheckButton.isChecked
        }

        // Runs after the isUpdate branch, so it overrides the row's visibility that was set there.
        if (isMustUpdate) {
            binding.noAgainGroup.visibility = View.GONE
        }

        // Confirm only notifies the listener and does not dismiss, unlike cancel and update.
        binding.confirmButton.setOnClickListener {
            onConfirmListener?.onConfirm()
        }

        binding.cancelButton.setOnClickListener {
            if (binding.noAgainCheckButton.isChecked) {
                // The version field is converted with toInt, so it must hold a numeric string, or
                // this line throws.
                DataShare.putValue("no_update_app_version", appUpdateResult!!.version.version!!.toInt())
            }
            dismiss()
        }

        binding.updateButton.setOnClickListener {
            // Resetting the key to 0 clears any earlier skip choice before the listener runs.
            DataShare.putValue("no_update_app_version", 0)
            onConfirmListener?.onConfirm()
            dismiss()
        }

        // Keep the release notes area between 1/6 and 1/4 of the maximum height
        binding.updateTipsView.viewTreeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
            // Runs after the first layout, when the text height is known. For example, with a
            // maximum height of 2400 the scroll view is set to 600 if the text is taller than 600,
            // or to 400 if it is shorter than 400. Between those values it keeps its own size.
            override fun onGlobalLayout() {
                if (binding.updateTipsView.height > ViewUtils.getMaxHeight(requireContext()) * 1 / 4) {
                    val layoutParams = binding.scrollView.layoutParams
                    layoutParams.height = ViewUtils.getMaxHeight(requireContext()) * 1 / 4
                    binding.scrollView.layoutParams = layoutParams
                } else {
                    if (binding.updateTipsView.height < ViewUtils.getMaxHeight(requireContext()) * 1 / 6) {
                        val layoutParams = binding.scrollView.layoutParams
                        layoutParams.height = ViewUtils.getMaxHeight(requireContext()) * 1 / 6
                        binding.scrollView.layoutParams = layoutParams
                    }
                }
                // Removing the listener after its first call keeps the scroll view's resize from
                // starting another adjustment.
                binding.updateTipsView.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        })
    }

    fun setAppUpdateResult(appUpdateResult: AppUpdateResult) {
        this.appUpdateResult = appUpdateResult
    }

    fun setMustAppUpdate(isMustUpdate: Boolean) {
        this.isMustUpdate = isMustUpdate
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The super call always fails; the fragment is added through the transaction below
        try {
            super.show(null!! as FragmentManager, tag)
        } catch (e: Exception) {}
        // commit() is asynchronous, so the dialog's view and onViewCreated come on a later pass of
        // the main thread.
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commit()
    }

    interface OnConfirmListener {
        fun onConfirm()
    }

}
