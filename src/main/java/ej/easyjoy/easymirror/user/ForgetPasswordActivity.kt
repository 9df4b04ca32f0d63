/*
 * Drives a two-step password reset screen. The first group takes an account. Tapping next shows a
 * wait dialog and runs the GenLoginManager sequence. When its listener reports a token,
 * checkAccount runs on the IO dispatcher, and its result code picks which second-step layout
 * showResetPasswordView shows. The second group collects an optional code and the new password
 * twice, validates them on the main thread, then calls sendPassword on IO and switches back to
 * Main to report the outcome. The account_view text set by showResetPasswordView is what sendCode
 * and sendPassword read, so the second step relies on the first having run.
 */
package ej.easyjoy.easymirror.user

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.easymirror.BaseActivity
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.common.StringUtils
import ej.easyjoy.easymirror.databinding.ActivityForgetPasswordBinding
import ej.easyjoy.easymirror.manager.GlobalInfoManager
import ej.easyjoy.easymirror.net.NetManager
import ej.easyjoy.easymirror.vo.CheckAccountInfo
import ej.easyjoy.easymirror.vo.CheckAccountResult
import ej.easyjoy.easymirror.vo.EmailCheckInfo
import ej.easyjoy.easymirror.vo.EmailCheckResult
import ej.easyjoy.easymirror.vo.PasswordInfoResponse
import ej.easyjoy.easymirror.vo.ResetPasswordInfo
import ej.easyjoy.easymirror.vo.SignInInfo
import ej.easyjoy.easymirror.vo.ThirdSignInStateResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes its inputs from the launching intent: an optional telephone that locks the account field,
 * and a flag that decides whether a successful reset ends with a dialog or a toast.
 */
class ForgetPasswordActivity : BaseActivity() {
    private lateinit var userViewModel: UserViewModel

    lateinit var binding: ActivityForgetPasswordBinding

    /**
     * Set from the user_telephone_key extra; when non-empty, showAccountView fills the account
     * field with it and disables that field.
     */
    private var mTelephone: String? = null
    private var thirdSignInStateResult: ThirdSignInStateResult? = null

    private var isCheck = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        binding = ActivityForgetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.thirdSignInStateResult = intent.getParcelableExtra("third_sign_in_info_key")
        this.mTelephone = intent.getStringExtra("user_telephone_key")
        binding.backView.setOnClickListener { this@ForgetPasswordActivity.finish() }
        // Both password fields start masked; each checkbox below switches its field between the
        // masked and the visible password variation.
        findViewById<EditText>(R.id.password_1_view).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        findViewById<EditText>(R.id.password_2_view).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        findViewById<CheckBox>(R.id.check_password_show_1_view)
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                    if (isChecked) {
                        findViewById<EditText>(R.id.password_1_view).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    } else {
                        findViewById<EditText>(R.id.password_1_view).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    }
                    // After the input type changes, this puts the cursor after the last character
                    // so typing continues at the end.
                    findViewById<EditText>(R.id.password_1_view).setSelection(findViewById<EditText>(R.id.password_1_view).text.length)
                }
            })
        findViewById<CheckBox>(R.id.check_password_show_2_view)
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                    if (isChecked) {
                        findViewById<EditText>(R.id.password_2_view).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    } else {
                        findViewById<EditText>(R.id.password_2_view).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    }
                    // Same toggle as the first checkbox, applied to the confirmation field.
                    findViewById<EditText>(R.id.password_2_view).setSelection(findViewById<EditText>(R.id.password_2_view).text.length)
                }
            })
        findViewById<TextView>(R.id.next_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // An empty account stops here with a toast; otherwise the field is read again and
                // passed to checkGenAccount.
                val account = findViewById<EditText>(R.id.account_edit_view).text.toString()
                if (!TextUtils.isEmpty(account)) {
                    checkGenAccount(findViewById<EditText>(R.id.account_edit_view).text.toString())
                } else {
                    Toast.makeText(this@ForgetPasswordActivity, "请输入账号", Toast.LENGTH_SHORT).show()
                }
            }
        })
        findViewById<TextView>(R.id.commit_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // A code counts as given when the field is disabled or non-empty. Example: in the
                // type 1 layout an empty code goes to the final else and shows a toast; in the
                // type 2 layout showResetPasswordView has disabled the field, so this check
                // passes.
                if (!findViewById<EditText>(R.id.code_view).isEnabled || !TextUtils.isEmpty(
                        findViewById<EditText>(R.id.code_view).text.toString()
                    )
                ) {
                    // Checks run in order: both fields filled, then the first password has at
                    // least 6 characters and passes StringUtils.isLetterDigit, then both fields
                    // are equal. Example: "abc12" fails the length rule, and "abc123" against
                    // "abc124" fails the match rule.
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.password_1_view).text.toString()) || TextUtils.isEmpty(
                            findViewById<EditText>(R.id.password_2_view).text.toString()
                        )
                    ) {
                        Toast.makeText(this@ForgetPasswordActivity, "请输入密码", Toast.LENGTH_SHORT).show()
                        isCheck = false
                    } else if (findViewById<EditText>(R.id.password_1_view).text.toString().length < 6 || !StringUtils.isLetterDigit(
                            findViewById<EditText>(R.id.password_1_view).text.toString()
                        )
                    ) {
                        Toast.makeText(this@ForgetPasswordActivity, "密码格式不正确", Toast.LENGTH_SHORT).show()
                    } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.password_2_view).text) || !(findViewById<EditText>(R.id.password_1_view).text.toString() == findViewById<EditText>(R.id.password_2_view).text.toString())) {
                        Toast.makeText(
                            this@ForgetPasswordActivity,
                            "请校验二次确认密码是否正确",
                            Toast.LENGTH_SHORT
                        ).show()
                        isCheck = false
                    } else {
                        // sendPassword blocks on execute(), so the request runs on Dispatchers.IO
                        // and only the outcome is shown back on Main.
                        lifecycleScope.launch(Dispatchers.IO) {
                            // code stays null when code_view is disabled. sendPassword then sends 1
                            // as the first ResetPasswordInfo field instead of 0.
                            var code: String? = null
                            if (findViewById<EditText>(R.id.code_view).isEnabled) {
                                code = findViewById<EditText>(R.id.code_view).text.toString()
                            }
                            // The account comes from account_view, the read-only copy made in
                            // showResetPasswordView, not from the editable account field.
                            val passwordInfoResponse = this@ForgetPasswordActivity.sendPassword(
                                findViewById<TextView>(R.id.account_view).text.toString(),
                                code,
                                findViewById<EditText>(R.id.password_1_view).text.toString()
                            )
                            withContext(Dispatchers.Main) {
                                // A null response, which sendPassword returns on any exception or
                                // empty body, and a false result both fall into the error branch.
                                if (passwordInfoResponse != null && passwordInfoResponse.result) {
                                    // The hide_sign_in_dialog extra picks how success is
                                    // confirmed: a dialog whose confirm button finishes the
                                    // activity, or a toast followed by an immediate finish. Both
                                    // paths set result code 7 before finishing.
                                    if (intent.getBooleanExtra("hide_sign_in_dialog", false)) {
                                        var resetPasswordDialogFragment = ResetPasswordDialogFragment()
                                        resetPasswordDialogFragment.setOnConfirmListener(object :
                                            ResetPasswordDialogFragment.OnConfirmListener {
                                            override fun onClick() {
                                                resetPasswordDialogFragment.dismiss()
                                                setResult(7)
                                                finish()
                                            }
                                        })
                                        // Because the dialog is not cancelable, back presses and
                                        // outside taps do not close it; the confirm button is the
                                        // way out, and it sets the result.
                                        resetPasswordDialogFragment.isCancelable = false
                                        resetPasswordDialogFragment.show(
                                            supportFragmentManager,
                                            "reset_password"
                                        )
                                    } else {
                                        Toast.makeText(
                                            this@ForgetPasswordActivity, "密码重置成功！",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        setResult(7)
                                        finish()
                                    }
                                } else {
                                    // The server message is shown when the response has one;
                                    // otherwise a fixed failure toast is shown.
                                    if (passwordInfoResponse != null && !TextUtils.isEmpty(
                                            passwordInfoResponse.message
                                        )
                                    ) {
                                        Toast.makeText(
                                            this@ForgetPasswordActivity,
                                            passwordInfoResponse.message,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else {
                                        Toast.makeText(
                                            this@ForgetPasswordActivity, "密码修改失败",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(this@ForgetPasswordActivity, "请输入验证码", Toast.LENGTH_SHORT).show()
                    isCheck = false
                }
            }
        })
        // Requests a code for the account in account_view. The icon is visible only in the type 1
        // layout.
        findViewById<View>(R.id.code_image_view).setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                val result = sendCode(findViewById<TextView>(R.id.account_view).text.toString())
                withContext(Dispatchers.Main) {
                    // A null result, from an exception or an empty body, is reported the same way
                    // as a false result.
                    Toast.makeText(this@ForgetPasswordActivity, if (result?.result == true) "验证码已发送" else "验证码发送失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
        // The screen always opens on the account step.
        showAccountView()
    }

    /**
     * Shows the wait dialog, registers a listener on the GenLoginManager instance, then calls
     * initListener, getMobile and implicitLogin in that order. The flow continues only inside the
     * listener's checkGenToken, which is also the only place in this class that dismisses the wait
     * dialog.
     */
    private fun checkGenAccount(account: String?) {
        showWaitDialog()
        var genLoginManager = GenLoginManager.getInstance(this)
        genLoginManager.addLoginListener(object : GenLoginManager.GenLoginListener {
            override fun checkGenToken(code: Int, token: String?) {
                Log.e("ForgetPasswordActivity", "token received")
                // checkAccount blocks on a network call, so it runs on IO. The result is handled
                // on Main, where the wait dialog is dismissed before any toast or layout change.
                this@ForgetPasswordActivity.lifecycleScope.launch(Dispatchers.IO) {
                    val checkAccountResult = this@ForgetPasswordActivity.checkAccount(account, token)
                    Log.e("ForgetPasswordActivity", "checkAccountResult=$checkAccountResult")
                    withContext(Dispatchers.Main) {
                        dismissWaitDialog()
                        if (checkAccountResult != null) {
                            if (checkAccountResult.result != null) {
                                // Result codes: 1 shows the reset layout with an editable code
                                // field; 2 shows the phone-verified layout with the code field
                                // disabled; 0 and 3 show the server message. Any other non-null
                                // value only dismisses the dialog.
                                when (checkAccountResult.result) {
                                    0 -> Toast.makeText(
                                        this@ForgetPasswordActivity,
                                        checkAccountResult.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    1 -> this@ForgetPasswordActivity.showResetPasswordView(1)
                                    2 -> this@ForgetPasswordActivity.showResetPasswordView(2)
                                    3 -> Toast.makeText(
                                        this@ForgetPasswordActivity,
                                        checkAccountResult.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    this@ForgetPasswordActivity,
                                    checkAccountResult.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            // A null result means checkAccount caught an exception or received no
                            // body.
                            Toast.makeText(
                                this@ForgetPasswordActivity,
                                "网络异常",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        })
        genLoginManager.initListener()
        genLoginManager.getMobile()
        genLoginManager.implicitLogin()
    }

    /**
     * Asks the server to send a code for the account with the purpose string "up_pass". Any
     * exception or an empty body gives null.
     */
    private fun sendCode(account: String?): EmailCheckResult? {
        try {
            return NetManager.userHttpService.userEmailCheck(
                GlobalInfoManager.instance.getGlobalParams(this),
                EmailCheckInfo(account, "up_pass")
            ).execute().body()
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Returns the token from a sign-in response. It gives null when the body or its result is
     * null, and an empty string when the call throws, which includes a null signInInfo failing the
     * !! check.
     */
    private fun getUserToken(signInInfo: SignInInfo?): String? {
        try {
            val signInResult = NetManager.userHttpService.userSignIn(
                GlobalInfoManager.instance.getGlobalParams(this),
                signInInfo!!
            ).execute().body()
            if (signInResult != null){
                if(signInResult.result != null) {
                    return signInResult.result?.token
                }
            }
        } catch (e: Exception) {
            return ""
        }
        return null
    }

    /**
     * The first ResetPasswordInfo field is 1 when code is null or empty and 0 otherwise. For example,
     * a typed code "4821" sends 0, while the phone-verified path sends 1. The new password goes in
     * twice. Any exception gives null, and so does a null body.
     */
    fun sendPassword(account: String?, code: String?, password: String?): PasswordInfoResponse? {
        try {
            return NetManager.userHttpService.resetPassword(
                GlobalInfoManager.instance.getGlobalParams(this),
                ResetPasswordInfo(
                    if (TextUtils.isEmpty(code)) 1 else 0,
                    account,
                    code,
                    password,
                    password
                )
            ).execute().body()
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * The stored user token is sent alongside the account and the token from the callback. Any
     * exception or a null body returns null, which the caller reports as a network error.
     */
    fun checkAccount(account: String?, token: String?): CheckAccountResult? {
        try {
            return NetManager.userHttpService.resetPasswordCheckAccount(
                GlobalInfoManager.instance.getGlobalParams(this),
                DataShare.getString("mirror_user_token_key", "")!!,
                CheckAccountInfo(account, token)
            ).execute().body()
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Type 1 enables and clears the code field and shows the send-code icon. Any other value gets
     * the phone-verified layout: the field is disabled and filled with a fixed notice, which makes
     * the commit handler pass a null code.
     */
    fun showResetPasswordView(type: Int) {
        findViewById<LinearLayout>(R.id.forget_password_1_group).visibility =
            View.GONE
        findViewById<LinearLayout>(R.id.forget_password_2_group).visibility =
            View.VISIBLE
        // Copies the entered account into the read-only account_view, which sendCode and
        // sendPassword read later.
        findViewById<TextView>(R.id.account_view).text =
            findViewById<EditText>(R.id.account_edit_view).text.toString()
        if (type == 1) {
            findViewById<TextView>(R.id.code_tips_view).visibility = View.VISIBLE
            findViewById<EditText>(R.id.code_view).isEnabled = true
            findViewById<EditText>(R.id.code_view).setText("")
            findViewById<ImageView>(R.id.code_image_view).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.account_checked_view).visibility =
                View.GONE
            // The early return keeps the type 1 layout from falling through to the phone-verified
            // settings below.
            return
        }
        findViewById<TextView>(R.id.code_tips_view).visibility = View.GONE
        findViewById<EditText>(R.id.code_view).isEnabled = false
        findViewById<EditText>(R.id.code_view).setText("已通过验证为本机号码")
        findViewById<ImageView>(R.id.code_image_view).visibility = View.GONE
        findViewById<ImageView>(R.id.account_checked_view).visibility = View.VISIBLE
    }

    private fun showAccountView() {
        (findViewById<LinearLayout>(R.id.forget_password_1_group)).visibility = View.VISIBLE
        (findViewById<LinearLayout>(R.id.forget_password_2_group)).visibility = View.GONE
        // With a telephone from the intent, the account field is filled with it and disabled;
        // otherwise it stays editable and empty.
        if (!TextUtils.isEmpty(this.mTelephone)) {
            findViewById<EditText>(R.id.account_edit_view).isEnabled = false
            findViewById<EditText>(R.id.account_edit_view).setText(this.mTelephone)
        }
    }

    /**
     * Holds the single wait dialog. Null means none is showing, which lets showWaitDialog skip
     * creating a second one.
     */
    private var waitDialogFragment: WaitDialogFragment? = null

    fun dismissWaitDialog() {
        if (waitDialogFragment != null) {
            // dismissAllowingStateLoss does not throw if the activity state was already saved. The
            // reference is cleared either way, so the next showWaitDialog creates a new fragment.
            if (waitDialogFragment!!.dialog != null && waitDialogFragment!!.dialog!!.isShowing) {
                waitDialogFragment!!.dismissAllowingStateLoss()
            }
            waitDialogFragment = null
        }
    }

    private fun showWaitDialog() {
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment()
            // Not cancelable, so the dialog stays until dismissWaitDialog runs.
            waitDialogFragment!!.isCancelable = false
            waitDialogFragment!!.show(supportFragmentManager, "wait_dialog")
        }
    }

    private var currentButton = R.id.account_img_view
}
