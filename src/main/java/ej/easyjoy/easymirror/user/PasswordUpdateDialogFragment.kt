/*
 * Shows a password-change dialog: the user enters an old password and a new one twice, and the
 * confirm button checks these locally before passing them to the registered OnConfirmListener.
 * onViewCreated also registers a callback with GenLoginManager. When that callback delivers a
 * non-empty token, a background request checks the token against the telephone given through
 * setTelephone. If the reply's isSelf is 0, the old-password field is disabled and filled with a
 * status text, so confirm passes null as the old password. mTelephone must be set before the token
 * arrives, or the check quietly yields nothing.
 */
package ej.easyjoy.easymirror.user

import android.content.Intent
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
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.easymirror.common.StringUtils
import ej.easyjoy.easymirror.databinding.FragmentPasswordUpdateDialogBinding
import ej.easyjoy.easymirror.manager.GlobalInfoManager
import ej.easyjoy.easymirror.net.NetManager
import ej.easyjoy.easymirror.vo.CheckUserTelephoneResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PasswordUpdateDialogFragment : DialogFragment() {

    lateinit var binding: FragmentPasswordUpdateDialogBinding
    /**
     * Sent both to the verification request and to the forget-password screen; null until
     * setTelephone is called.
     */
    private var mTelephone: String? = null
    /**
     * Receives the validated passwords; when null, confirm does nothing once validation passes.
     */
    private var onConfirmListener: OnConfirmListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the window background so only the inflated layout's own background shows.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentPasswordUpdateDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog!!.window!!
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = dialogWindow.attributes // 获取对话框当前的参数值
        //设置宽度
        val wm = requireActivity().windowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)

        // Integer arithmetic: a 1080-pixel-wide screen gives 1080 * 7 / 8 = 945 pixels.
        lp.width = outMetrics.widthPixels * 7 / 8

        dialogWindow.attributes = lp

    }

    /**
     * Resets the old-password row to its editable, masked state before any verification result can
     * change it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.checkPasswordShowOldView.visibility = View.VISIBLE
        binding.passwordOldCheckedView.visibility = View.GONE
        binding.passwordOldView.isEnabled = true
        binding.passwordOldView.setText("")
        binding.forgetPasswordButton.visibility = View.VISIBLE
        binding.passwordOldView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.password1View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.password2View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // Each show-password toggle swaps its field between masked and visible input types. It
        // then puts the caret after the last character, a step skipped for an empty field.
        binding.checkPasswordShowOldView.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.passwordOldView.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            else binding.passwordOldView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            if (!TextUtils.isEmpty(binding.passwordOldView.text)) {
                binding.passwordOldView.setSelection(binding.passwordOldView.text.length)
            }
        }
        binding.checkPasswordShow1View.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.password1View.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            else binding.password1View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            if (!TextUtils.isEmpty(binding.password1View.text)) {
                binding.password1View.setSelection(binding.password1View.text.length)
            }
        }
        binding.checkPasswordShow2View.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.password2View.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            else binding.password2View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            if (!TextUtils.isEmpty(binding.password2View.text)) {
                binding.password2View.setSelection(binding.password2View.text.length)
            }
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        // Closes this dialog and opens ForgetPasswordActivity with the telephone and a flag set to
        // true. Because it is started through the activity, the result with request code 9 goes to
        // the hosting activity, not to this fragment.
        binding.forgetPasswordButton.setOnClickListener {
            dismiss()
            val intent = Intent(requireContext(), ForgetPasswordActivity::class.java)
            intent.putExtra("user_telephone_key", mTelephone)
            intent.putExtra("hide_sign_in_dialog", true)
            requireActivity().startActivityForResult(intent, 9)
        }
        binding.confirmButton.setOnClickListener {
            // A disabled old-password field means verification succeeded, so null is passed
            // instead of asking for it.
            val oldPassword: String? = if (!binding.passwordOldView.isEnabled) null
            else {
                if (TextUtils.isEmpty(binding.passwordOldView.text)) {
                    Toast.makeText(requireContext(), "请输入旧密码", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                binding.passwordOldView.text.toString()
            }
            // The new password needs at least six characters and must pass
            // StringUtils.isLetterDigit; "abc12" fails on length alone.
            if (binding.password1View.text.toString().length < 6 || !StringUtils.isLetterDigit(
                    binding.password1View.text.toString()
                )
            ) {
                Toast.makeText(requireContext(), "密码格式不正确", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The second entry must be non-empty and identical to the first.
            if (TextUtils.isEmpty(binding.password2View.text) ||
                binding.password1View.text.toString() != binding.password2View.text.toString()
            ) {
                Toast.makeText(requireContext(), "请校验二次确认密码是否正确", Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            // The dialog stays open here; dismissing it is left to the listener.
            onConfirmListener?.onClick(oldPassword, binding.password1View.text.toString())
        }
        // Registers the token callback first, so the listener is in place before initListener,
        // getMobile and implicitLogin run on the same manager.
        GenLoginManager.getInstance(requireContext()).apply {
            addLoginListener(object : GenLoginManager.GenLoginListener {
                override fun checkGenToken(code: Int, token: String?) {
                    // With an empty or null token nothing happens, and the old password stays
                    // required.
                    if (!TextUtils.isEmpty(token)) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            // The blocking execute runs on the IO dispatcher. Any exception,
                            // including the NullPointerException from mTelephone!! when no
                            // telephone was set, becomes a null result.
                            val resultBean: CheckUserTelephoneResult? = try {
                                NetManager.getUserHttpService().checkUserTelephone(
                                    GlobalInfoManager.getInstance()
                                        .getGlobalParams(requireContext()),
                                    token!!,
                                    mTelephone!!
                                ).execute().body()

                            } catch (e: Exception) {
                                null
                            }
                            withContext(Dispatchers.Main) {
                                // Views are touched only on the main dispatcher; a null body or
                                // null result leaves the dialog unchanged.
                                if (resultBean?.result != null) {
                                    // The number belongs to this device, so the old password is not needed
                                    if (resultBean.result!!.isSelf == 0) {
                                        // The visible-password type keeps the status text from
                                        // being masked. Disabling the field is what the confirm
                                        // handler checks.
                                        binding.passwordOldView.inputType =
                                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                                        binding.passwordOldImageView.visibility = View.GONE
                                        binding.passwordOldCheckedView.visibility = View.VISIBLE
                                        binding.checkPasswordShowOldView.visibility = View.GONE
                                        binding.passwordOldView.isEnabled = false
                                        binding.passwordOldView.setText("已通过验证为本机号码")
                                        binding.forgetPasswordButton.visibility = View.GONE
                                    }
                                }

                            }
                        }
                    }
                }
            })
            initListener()
            getMobile()
            implicitLogin()
        }
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    /**
     * Must be called before the token callback fires for the verification request to be sent.
     */
    fun setTelephone(tel: String) {
        mTelephone = tel
    }

    /**
     * oldPassword is null when the telephone was verified; otherwise it is the non-empty text of
     * the old-password field.
     */
    interface OnConfirmListener {
        fun onClick(oldPassword: String?, newPassword: String)
    }
}
