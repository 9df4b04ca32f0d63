/*
 * A dialog that collects an email address and an optional password, then passes them to one
 * registered callback when confirm is pressed. In onStart the dialog window is resized to 7/8 of
 * the screen width. onViewCreated resets the password field to an enabled, empty, hidden-text
 * state. TokenCheckListener can later disable that field, and a disabled field makes confirm send
 * a null password. setTelephone must be called before TokenCheckListener runs, because that class
 * reads mTelephone with a non-null assertion.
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
import ej.easyjoy.easymirror.databinding.FragmentEmailBindDialogBinding

class EmailBindDialogFragment: DialogFragment() {
    /**
     * Assigned in onCreateView; TokenCheckListener also writes to its views, so any access before
     * inflation throws.
     */
    lateinit var binding: FragmentEmailBindDialogBinding
    /**
     * Stays null until setTelephone is called; TokenCheckListener force-unwraps it.
     */
    var mTelephone: String? = null
    /**
     * While null, a confirm click still checks the inputs but delivers them nowhere.
     */
    private var bindCallback: BindCallback? = null

    interface BindCallback {
        /**
         * password is null when the password field has been disabled.
         */
        fun bind(email: String, password: String?)
    }

    /**
     * Holds one callback only, and a later call replaces the earlier one.
     */
    fun addBindSuccessCallback(bindCallback: BindCallback) {
        this.bindCallback = bindCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentEmailBindDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = window.attributes
        //对宽度进行设置（屏幕宽度的7/8）
        val activity =  requireActivity()
        val wm = activity.windowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        // Multiplying before dividing keeps the integer result exact, for example 1080 * 7 / 8 =
        // 945.
        lp.width = dm.widthPixels * 7 / 8
        // The width change applies only once the modified attributes are assigned back to the
        // window.
        window.attributes = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.checkPasswordShow1View.visibility = View.VISIBLE
        binding.passwordCheckedView.visibility = View.GONE
        binding.passwordView.isEnabled = true
        binding.passwordView.setText("")
        binding.passwordView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // Switches between the visible and hidden password variations while keeping plain text
        // class.
        binding.checkPasswordShow1View.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.passwordView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.passwordView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Moves the cursor back to the end of the text after the input type changes.
            binding.passwordView.setSelection(binding.passwordView.text.length)
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            if (TextUtils.isEmpty(binding.emailView.text)) {
                Toast.makeText(requireContext(), "请输入邮箱", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            var password: String? = null
            // The field is disabled only after TokenCheckListener confirms the number, so the
            // password check is skipped and null is sent.
            if (binding.passwordView.isEnabled) {
                if (TextUtils.isEmpty(binding.passwordView.text)) {
                    Toast.makeText(requireContext(), "请输入密码", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                password = binding.passwordView.text.toString()
            }
            // The dialog is not dismissed here; closing it is left to the callback or the cancel
            // button.
            bindCallback?.bind(binding.emailView.text.toString(), password)
        }
    }

    fun setTelephone(tel: String) {
        mTelephone = tel
    }
}
