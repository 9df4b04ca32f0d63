/*
 * A dialog with phone and password fields that calls BindCallback.bind with both once neither is
 * empty. It keeps the layout's own title and hint, and only the cancel button or the callback
 * dismisses it. The checkbox toggles the password between hidden and visible text.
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
 * Collects a phone number and the account password, and hands both to the registered callback on
 * confirm; the callback closes the dialog on success.
 */
class TelephoneBindDialogFragment : DialogFragment() {
    lateinit var binding: FragmentTelephoneBindDialogBinding
    private var bindCallback: BindCallback? = null

    interface BindCallback {
        /**
         * password is nullable in the signature, but this dialog always passes a non-empty string.
         */
        fun bind(account: String, password: String?)
    }

    fun addBindSuccessCallback(bindCallback: BindCallback) {
        this.bindCallback = bindCallback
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
        // The width is seven eighths of the screen in integer pixels; for example, 720 becomes
        // 630.
        lp.width = dm.widthPixels * 7 / 8
        window.attributes = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The password starts masked; the checkbox below is the only way to reveal it.
        binding.passwordView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.checkPasswordShow1View.setOnCheckedChangeListener { _, isChecked ->
            binding.passwordView.inputType = if (isChecked) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Keeps the cursor at the end of the text after the input type changes.
            binding.passwordView.setSelection(binding.passwordView.text.length)
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            // Only emptiness is checked; the number's format and the password's strength are left
            // to the callback.
            if (TextUtils.isEmpty(binding.telView.text)) {
                Toast.makeText(requireContext(), "请输入手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.passwordView.text)) {
                Toast.makeText(requireContext(), "请输入密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // With no callback registered, a valid confirm does nothing and the dialog stays open.
            bindCallback?.bind(binding.telView.text.toString(), binding.passwordView.text.toString())
        }
    }
}
