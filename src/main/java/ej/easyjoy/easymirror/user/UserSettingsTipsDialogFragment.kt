/*
 * Shows a confirmation dialog with a transparent background that can't be cancelled and is sized
 * to seven eighths of the screen width. onCreateView inflates the view binding, and onViewCreated
 * fills in its fixed texts and wires its buttons, so binding can't be used before the view exists.
 * Cancel only dismisses the dialog. Confirm either opens the login or VIP screen, depending on
 * isIntentUser and on the stored token, or calls the registered listener, and then dismisses in
 * both cases.
 */
package ej.easyjoy.easymirror.user

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.databinding.FragmentUserSettingsTipsDialogBinding

class UserSettingsTipsDialogFragment: DialogFragment() {

    interface OnConfirmListener {

        fun onConfirm()

    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentUserSettingsTipsDialogBinding

    var onConfirmListener: OnConfirmListener? = null

    var severModel: Int? = null

    /**
     * Selects the confirm branch: true routes to the login or VIP screens, false calls
     * onConfirmListener.
     */
    private var isIntentUser = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = FragmentUserSettingsTipsDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val mDialog = dialog!!

        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val window = mDialog.window
        val layoutParams: WindowManager.LayoutParams = window!!.attributes
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // Only the width changes; for example, a 1080-pixel display gives 1080 * 7 / 8 = 945
        // pixels, with integer division dropping any remainder.
        layoutParams.width = (dm.widthPixels * 7) / 8
        window.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside taps don't close the dialog, so only the buttons dismiss it.
        isCancelable = false

        binding.titleView.text = "会员权益"
        binding.messageView.text = "开通会员才能使用专享权益。"
        binding.confirmButton.text = "立即开通"

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.confirmButton.setOnClickListener {
            if(isIntentUser) {
                // An empty or missing stored token means no login, so the settings screen opens
                // first.
                if(TextUtils.isEmpty(DataShare.getString("mirror_user_token_key", ""))) {
                    val intent = Intent(requireContext(), UserSettingsActivity::class.java)
                    startActivity(intent)
                    Toast.makeText(requireContext(), "请先登录个人中心", Toast.LENGTH_SHORT).show()
                } else {
                    val intent = Intent(requireContext(), UserVipActivity::class.java)
                    startActivity(intent)
                }
            } else {
                onConfirmListener?.onConfirm()
            }
            dismiss()
        }
    }

    /**
     * The JVM name keeps this method from clashing with the property's generated setter, which has
     * the same erased signature.
     */
    @JvmName("setOnConfirmListenerNonNull")
    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    fun setSeverModel(model: Int) {
        this.severModel = model
    }
}
