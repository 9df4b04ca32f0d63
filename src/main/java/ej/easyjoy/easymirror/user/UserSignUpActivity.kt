/*
 * Registers a new account with a phone number and password, and can also link a third-party
 * sign-in identity that the launching screen passes in the intent. onCreate reads that optional
 * identity into thirdSignInStateResult, inflates the binding, and then calls initView and
 * initTextView, which both need the binding. The sign-up button checks the inputs and makes sure
 * privacy consent is given, through a dialog if needed. It then runs the blocking signUp call on
 * an IO coroutine and handles the outcome on the main thread. The skip button calls
 * skipBindAccount instead, which can repeat the request as a forced bind and stores the returned
 * token.
 */
package ej.easyjoy.easymirror.user

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.easymirror.BaseActivity
import ej.easyjoy.easymirror.PrivacyActivity
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.UserAgreementActivity
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.common.StringUtils
import ej.easyjoy.easymirror.databinding.ActivityUserSignUpBinding
import ej.easyjoy.easymirror.manager.GlobalInfoManager
import ej.easyjoy.easymirror.net.NetManager
import ej.easyjoy.easymirror.vo.SignUpInfo
import ej.easyjoy.easymirror.vo.SignUpResult
import ej.easyjoy.easymirror.vo.ThirdSignInResult
import ej.easyjoy.easymirror.vo.ThirdSignInStateResult
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserSignUpActivity : BaseActivity() {

    /**
     * Null means a plain sign-up; it is non-null only when onCreate finds the
     * "third_sign_in_info_key" extra. Its third user id and type are sent by both signUp and
     * skipBindAccount.
     */
    internal var thirdSignInStateResult: ThirdSignInStateResult? = null
    /**
     * Assigned in onCreate before initView and initTextView run; touching it earlier throws
     * because it is lateinit.
     */
    lateinit var binding: ActivityUserSignUpBinding
    
    
    /**
     * Builds the consent sentence under the checkbox so that each agreement title opens its own
     * screen.
     */
    private fun initTextView() {
        //  设置点击的字体的样式：默认字体颜色为蓝色，字体无下划线
        val spanStr =
            SpannableStringBuilder("已阅读并同意《隐私政策》和《用户协议》。")

        //  使用ClickableSpan，定义点击字段ds1
        val ds1: ClickableSpan = object : ClickableSpan() {
            // Only the leading phrase gets this span, so it is drawn in the normal text colour
            // without an underline.
            override fun updateDrawState(ds: TextPaint) {
                //函数：public void setColor (int color)      设置颜色
                ds.color = resources.getColor(R.color.main_text_dark_color)
                // The empty onClick below means tapping the leading phrase does nothing.
                ds.isUnderlineText = false//false：无下划线     true：有下划线
            }

            // Left empty on purpose, so the first six characters look plain and do not react to a
            // tap.
            override fun onClick(widget: View) {
            }
        }
        //  指定ClickableSpan点击ds1的开始索引值，结束索引值，flag
        spanStr.setSpan(ds1, 0, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        //  使用ClickableSpan，定义点击字段ds2
        val ds2: ClickableSpan = object : ClickableSpan() {
            // Covers indices 6 to 11 of the 20-character string (end index 12 is exclusive), which
            // is exactly the bracketed privacy-policy title.
            override fun onClick(widget: View) {
                val intent = Intent(this@UserSignUpActivity, PrivacyActivity::class.java)
                startActivity(intent)
            }

            // Blue with no underline, so the title reads as a link.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.BLUE
                ds.isUnderlineText = false
            }
        }
        //  指定ClickableSpan点击ds2的开始索引值，结束索引值，flag
        spanStr.setSpan(ds2, 6, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE)


        // Covers indices 13 to 18, the bracketed user-agreement title. Index 12, the joining
        // character between the two titles, has no span and cannot be clicked.
        val ds3: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@UserSignUpActivity, UserAgreementActivity::class.java)
                startActivity(intent)
            }

            // Matches the privacy link's style so both titles look the same.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.BLUE
                ds.isUnderlineText = false
            }
        }
        //  指定ClickableSpan点击ds3的开始索引值，结束索引值，flag
        spanStr.setSpan(ds3, 13, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE)


        //        设置TextView可点击
        binding.userTipsView.movementMethod = LinkMovementMethod.getInstance()
        //        去除点击后的高亮
        binding.userTipsView.highlightColor = Color.TRANSPARENT
        //        重要步骤：给TextView添加文字(显示文字内容)
        binding.userTipsView.text = spanStr
    }

    /**
     * Sets up password masking, the consent-toggle shortcut, keyboard scrolling, and the sign-up,
     * skip and sign-in buttons.
     */
    private fun initView() {
        
        // Both password fields start masked. The show-password checkboxes below switch each field
        // between masked and visible on its own.
        binding.password1View.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.password2View.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.checkPasswordShow1View.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            // Switches this field between visible and masked text according to the checkbox.
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
//                    显示为文本
                    binding.password1View.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
//                    设置不可见
                    binding.password1View.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                // Changing inputType can move the caret, so it is put back at the end of the text
                // that was typed.
                binding.password1View.setSelection(binding.password1View.text.length)
            }


        })

        binding.checkPasswordShow2View.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            // Does the same for the confirmation field, driven by its own checkbox.
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
//                    显示为文本
                    binding.password2View.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
//                    不可见
                    binding.password2View.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                // Keeps the caret at the end after the input type changes.
                binding.password2View.setSelection(binding.password2View.text.length)
            }

        })

        // Tapping anywhere in the consent row toggles the checkbox, so the user does not have to
        // hit the small box itself.
        binding.userTipsGroup.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                binding.privacyConfirmButton.isChecked = !binding.privacyConfirmButton.isChecked
            }
        })

        val confirmPasswordView : EditText = findViewById(R.id.password2_view)
        // Only gaining focus does anything; losing focus is ignored.
        confirmPasswordView.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // The 500 ms delay gives the window time to resize for the keyboard
                // (SOFT_INPUT_ADJUST_RESIZE set in onCreate). Scrolling by the full measured
                // height then moves the content to its bottom, so the confirmation field ends up
                // above the keyboard.
                binding.scrollView.postDelayed(object : Runnable {
                    override fun run() {
                        binding.scrollView.scrollTo(
                            0,
                            binding.scrollView.measuredHeight
                        )
                    }
                }, 500)

            }
        }
        
        binding.signUpButton.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The checks run in order and stop at the first failure, each showing its own
                // toast. They cover: phone present, phone length 6–11, password present, password
                // at least 6 characters and passing StringUtils.isLetterDigit, and the
                // confirmation equal to the password.
                if (TextUtils.isEmpty(binding.telephoneView.text)) {
                    Toast.makeText(this@UserSignUpActivity, "请输入手机号码", Toast.LENGTH_SHORT).show()
                    return
                }
                // The limits are inclusive. A 5-character number is rejected, while 6 and 11
                // characters pass; the text itself is not checked for digits.
                if (!((binding.telephoneView.text.toString().length <= 11) && (binding.telephoneView.text.toString().length>=6))) {
                    Toast.makeText(this@UserSignUpActivity, "手机号码格式不正确", Toast.LENGTH_SHORT).show()
                    return
                }
                if (TextUtils.isEmpty(binding.password1View.text)) {
                    Toast.makeText(this@UserSignUpActivity, "请输入密码", Toast.LENGTH_SHORT).show()
                    return
                }
                if (!((binding.password1View.text.toString().length >= 6) && StringUtils.isLetterDigit(
                        binding.password1View.text.toString()
                    ))
                ) {
                    Toast.makeText(this@UserSignUpActivity, "密码格式不正确", Toast.LENGTH_SHORT).show()
                    return
                }
                // An empty confirmation fails here even before the comparison with the first
                // password.
                if (TextUtils.isEmpty(binding.password2View.text)
                    || binding.password1View.text.toString() != binding.password2View.text.toString()
                ) {
                    Toast.makeText(this@UserSignUpActivity, "请校验二次确认密码是否正确", Toast.LENGTH_SHORT)
                        .show()
                    return
                }

                // Without consent, a dialog that cannot be dismissed appears instead. Confirming
                // it ticks the checkbox and runs the same sign-up flow as below; only the wording
                // of the network-failure toast differs.
                if (!binding.privacyConfirmButton.isChecked){
                    val dialog = PrivacyConfirmDialogFragment()
                    dialog.isCancelable = false
                    dialog.setOnConfirmListener(object :PrivacyConfirmDialogFragment.OnConfirmListener{
                        override fun onClick() {
                            binding.privacyConfirmButton.isChecked = true
                            val account = binding.telephoneView.text.toString()
                            val password = binding.password1View.text.toString()
                            // The account and password are read on the main thread before the
                            // coroutine starts. The network call then runs on IO.
                            lifecycleScope.launch(Dispatchers.IO) {
                                val result = signUp(account, password, thirdSignInStateResult)
                                withContext(Dispatchers.Main) {
                                    // On success, result code 4 and the account and password
                                    // extras are returned to the caller before the screen closes.
                                    if (result != null && result.success) {
                                        Toast.makeText(this@UserSignUpActivity, "注册成功", Toast.LENGTH_SHORT).show()
                                        val intent = Intent()
                                        intent.putExtra("mirror_user_account_key", account)
                                        intent.putExtra("mirror_user_password_key", password)
                                        setResult(4, intent)
                                        finish()
                                    } else {
                                        // A null result means signUp caught an exception or got no
                                        // response body. A non-null but unsuccessful result shows
                                        // the server's message.
                                        if (result == null) {
                                            Toast.makeText(
                                                this@UserSignUpActivity,
                                                "注册失败，请确认网络是否连接",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        } else {
                                            Toast.makeText(
                                                this@UserSignUpActivity,
                                                result.message,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                }
                            }
                        }

                    })
                    // The return stops this click. Sign-up continues only from the dialog's
                    // confirm callback.
                    dialog.show(supportFragmentManager,"privacy_dialog")
                    return
                }

                // Reached only when the consent box is already ticked.
                val account = binding.telephoneView.text.toString()
                val password = binding.password1View.text.toString()
                // signUp blocks, so it runs on Dispatchers.IO. The UI work below switches back to
                // Main.
                lifecycleScope.launch(Dispatchers.IO) {
                    val result = signUp(account, password, thirdSignInStateResult)
                    withContext(Dispatchers.Main) {
                        // Success returns result code 4 with the credentials, the same as the
                        // dialog path.
                        if (result != null && result.success) {
                            Toast.makeText(this@UserSignUpActivity, "注册成功", Toast.LENGTH_SHORT).show()
                            val intent = Intent()
                            intent.putExtra("mirror_user_account_key", account)
                            intent.putExtra("mirror_user_password_key", password)
                            setResult(4, intent)
                            finish()
                        } else {
                            // Null covers both a network exception and an empty response body.
                            if (result == null) {
                                Toast.makeText(
                                    this@UserSignUpActivity,
                                    "注册失败，可能是由于网络等问题导致，请您稍候重试。",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                Toast.makeText(
                                    this@UserSignUpActivity,
                                    result.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
        })
        // Zero asks for a normal skip. A forced bind (1) is only sent after the server answers
        // with code 1001 and the user confirms.
        binding.skipButton.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                skipBindAccount(0)
            }
        })

        // Going to sign-in just closes this screen, without setting a result.
        binding.signInButton.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
    }

    /**
     * 判断是否为邮箱
     */
    private fun isEmailFormat(strEmail: String): Boolean {
        val pattern =
            Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")
        val mat = pattern.matcher(strEmail)
        return mat.matches()
    }

    /**
     * Sends the sign-up synchronously with Retrofit-style execute, so it must not be called on the
     * main thread. It returns the response body, or null if anything throws.
     */
    internal fun signUp(
        account: String,
        password: String,
        thirdSignInStateResult: ThirdSignInStateResult?
    ): SignUpResult? {
        var signUpResult: SignUpResult? = null
        // Both third-party values are null for a plain sign-up, so the request carries no binding.
        val thirdUserId = thirdSignInStateResult?.thirdUserId
        val thirdUserType = thirdSignInStateResult?.thirdUserType
        try {
            val userHttpService = NetManager.getUserHttpService()
            val globalParams = GlobalInfoManager.getInstance().getGlobalParams(this)
            // The password is passed twice, filling both the password and confirmation fields of
            // SignUpInfo.
            val response =
                userHttpService.userSignUp(
                    globalParams, SignUpInfo(
                        account, password, password,
                        thirdUserId,
                        thirdUserType
                    )
                ).execute()
            // body() is null for a non-2xx response, and that reaches callers the same way as a
            // thrown exception.
            signUpResult = response.body()
        } catch (e: Exception) {

        }

        return signUpResult
    }

    /**
     * Asks the server to skip linking a phone account for the third-party identity. forceBind is 0
     * on the first try and 1 after the user confirms the force dialog.
     */
    internal fun skipBindAccount(forceBind: Int) {
        // The request runs on IO and the result is handled on Main, like sign-up.
        lifecycleScope.launch(Dispatchers.IO) {
            var result: ThirdSignInResult? = null
            try {
                val globalParams = GlobalInfoManager.getInstance().getGlobalParams(this@UserSignUpActivity)
                // The !! accesses throw if thirdSignInStateResult or its fields are null. That
                // exception is caught below and ends in the "网络异常" toast. The skip button is only
                // visible when thirdSignInStateResult is non-null.
                result = NetManager.getUserHttpService().skipAccountBind(
                    globalParams, thirdSignInStateResult!!.thirdUserId!!,
                    thirdSignInStateResult!!.thirdUserType!!, forceBind
                ).execute().body()

            } catch (e: Exception) {

            }

            withContext(Dispatchers.Main) {
                if (result != null) {
                    // Code 1001 makes the user confirm a forced sign-in. Confirming calls this
                    // method again with forceBind = 1, so a second 1001 would show the dialog
                    // again.
                    if (result.code == 1001) {
                        val dialog = ForceSignInDialogFragment()
                        dialog.isCancelable = false
                        dialog.setOnConfirmListener(object :
                            ForceSignInDialogFragment.OnConfirmListener {
                            override fun onConfirm() {
                                skipBindAccount(1)
                            }
                        })
                        dialog.show(supportFragmentManager, "force_sign_in")

                    } else {
                        if (result.result != null) {
                            // A non-empty token is saved through DataShare and the screen closes
                            // without setResult. A missing or empty token shows the server's
                            // message instead.
                            if (!TextUtils.isEmpty(result.result!!.token)) {
                                DataShare.putString("mirror_user_token_key", result.result!!.token!!)
                                finish()
                            } else {
                                Toast.makeText(
                                    this@UserSignUpActivity,
                                    result.message,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            Toast.makeText(this@UserSignUpActivity, result.message, Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                } else {
                    // Reached when the request threw or returned no body.
                    Toast.makeText(this@UserSignUpActivity, "网络异常", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ADJUST_RESIZE lets the scroll view shrink above the keyboard, which the confirm-field
        // scroll depends on. STATE_HIDDEN keeps the keyboard closed when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Absent when the screen is opened for a plain sign-up, which leaves the field null.
        thirdSignInStateResult = intent.getParcelableExtra("third_sign_in_info_key")
        // Must come before initView and initTextView, which read binding.
        binding = ActivityUserSignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        GlobalInfoManager.getInstance().addEvent("Login")
        binding.backView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

        initView()
        initTextView()
        
        // In binding mode the screen shows the explanatory message, relabels the button "注册并绑定",
        // and picks an icon for wechat, alipay or qq. Any other type leaves the icon unchanged.
        if (thirdSignInStateResult != null) {
            binding.messageView.visibility = View.VISIBLE
            binding.signUpButton.text = "注册并绑定"
            if (thirdSignInStateResult!!.thirdUserType == "wechat") {
                binding.bindModelView.setImageResource(R.mipmap.account_bind_wx_image)
            } else if (thirdSignInStateResult!!.thirdUserType == "alipay") {
                binding.bindModelView.setImageResource(R.mipmap.account_bind_ali_image)
            } else if (thirdSignInStateResult!!.thirdUserType == "qq") {
                binding.bindModelView.setImageResource(R.mipmap.account_bind_qq_image)
            }
        } else {
            // Skipping only makes sense when there is a third-party identity to skip binding for,
            // so the button is hidden otherwise.
            binding.skipButton.visibility = View.GONE
        }
    }
}
