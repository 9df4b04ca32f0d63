/*
 * A dialog that reuses the telephone-bind layout, gives it a new title and password hint, and
 * passes the entered phone and password to OnConfirmListener. Confirm only checks that both fields
 * are non-empty, and the dialog stays open until the listener or the cancel button dismisses it.
 */
package ej.easyjoy.easymirror.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easymirror.databinding.FragmentTelephoneBindDialogBinding

/**
 * Asks an account that has no phone and password yet (third-party sign-in) for both. The caller's
 * listener sends them and closes the dialog on success.
 */
class AccountCompleteDialogFragment : DialogFragment() {
    lateinit var binding: FragmentTelephoneBindDialogBinding
    private var onConfirmListener: OnConfirmListener? = null

    /** Phone number shown prefilled. */
    var telephone: String? = null
        /**
         * The property setter is renamed because its JVM signature would otherwise clash with the
         * setTelephone function below, since both take a String.
         */
        @JvmName("setTelephoneValue") set

    interface OnConfirmListener {
        fun onConfirm(tel: String, password: String)
    }

    fun setTelephone(tel: String) {
        // The value is read only in onViewCreated, so it must be set before the dialog is shown.
        telephone = tel
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the default dialog window background so that only the inflated layout is drawn.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentTelephoneBindDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        val lp = window.attributes
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // The width is seven eighths of the screen in integer pixels; for example, 1080 becomes
        // 945.
        lp.width = dm.widthPixels * 7 / 8
        window.attributes = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleView.text = "完善账号"
        if (!TextUtils.isEmpty(telephone)) {
            binding.telView.setText(telephone)
        }
        binding.passwordView.hint = "请设置密码"
        binding.passwordView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.checkPasswordShow1View.setOnCheckedChangeListener { _, isChecked ->
            binding.passwordView.inputType = if (isChecked) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Keeps the cursor at the end of the text after the input type is swapped.
            binding.passwordView.setSelection(binding.passwordView.text.length)
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            // Only emptiness is checked; the number's format and the password's length are left to
            // the listener.
            if (TextUtils.isEmpty(binding.telView.text)) {
                Toast.makeText(requireContext(), "请输入手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.passwordView.text)) {
                Toast.makeText(requireContext(), "请输入密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // With no listener set, a valid confirm does nothing and the dialog stays open.
            onConfirmListener?.onConfirm(binding.telView.text.toString(), binding.passwordView.text.toString())
        }
    }
}
