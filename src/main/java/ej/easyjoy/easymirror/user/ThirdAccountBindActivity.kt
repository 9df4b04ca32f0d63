/*
 * Links a third-party login (wechat, qq or alipay) to an app account, or skips the linking. The
 * third-party state arrives in the launching intent and is kept in thirdSignInStateResult. The
 * sign-in, skip, update-binding and sign-up paths all read it. Sign-in and skip run their network
 * calls on Dispatchers.IO and switch to the main thread to react. A 1001 code or an existing
 * binding opens a dialog that retries the same request with a flag raised. Any returned token is
 * saved in DataShare under "mirror_user_token_key" and the screen finishes.
 */
package ej.easyjoy.easymirror.user

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.easymirror.BaseActivity
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.common.StringUtils
import ej.easyjoy.easymirror.databinding.ActivityThirdAccountBindBinding
import ej.easyjoy.easymirror.manager.GlobalInfoManager
import ej.easyjoy.easymirror.net.NetManager
import ej.easyjoy.easymirror.vo.SignInInfo
import ej.easyjoy.easymirror.vo.SignInResult
import ej.easyjoy.easymirror.vo.ThirdSignInResult
import ej.easyjoy.easymirror.vo.ThirdSignInStateResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThirdAccountBindActivity : BaseActivity() {

    lateinit var binding: ActivityThirdAccountBindBinding
    private var signInType: String? = null
    private var userViewModel: UserViewModel? = null
    /**
     * Set once in onCreate from the intent. Sign-in, skip and the update-binding tips all
     * dereference it with !!, so those paths need the intent to have carried it.
     */
    var thirdSignInStateResult: ThirdSignInStateResult? = null

    /**
     * Holds at most one wait dialog. It is non-null only while a dialog this activity opened is
     * alive.
     */
    private var waitDialogFragment: WaitDialogFragment? = null

    /**
     * Uses dismissAllowingStateLoss, so a result that lands after the state is saved does not
     * throw. The field is always cleared, which lets the next showWaitDialog create a fresh
     * dialog.
     */
    fun dismissWaitDialog() {
        waitDialogFragment?.let {
            if (it.dialog != null && it.dialog!!.isShowing) {
                it.dismissAllowingStateLoss()
            }
            waitDialogFragment = null
        }
    }

    /**
     * Blocks on execute(), so it is only called from toSignIn's IO coroutine. It returns null on
     * any exception or empty body, and toSignIn treats null as a network failure.
     */
    fun getUserToken(info: SignInInfo): SignInResult? {
        return try {
            NetManager.getUserHttpService().userSignIn(GlobalInfoManager.getInstance().getGlobalParams(this), info).execute()?.body()
        } catch (e: Exception) {
            null
        }
    }

    private fun initView() {
        binding.editClearButton.setOnClickListener {
            binding.accountView.setText("")
        }
        // Starts masked. The check box toggles between masked and visible password input.
        binding.passwordView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.checkPasswordShowView.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.passwordView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.passwordView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Resetting inputType moves the cursor, so this puts it back at the end of the current
            // text.
            binding.passwordView.setSelection(binding.passwordView.text.length)
        }
        binding.passwordView.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // After 500 ms the view scrolls down by its own measured height. ScrollView clamps
                // this, so it lands at the bottom of the content.
                binding.scrollView.postDelayed({
                    binding.scrollView.scrollTo(0, binding.scrollView.measuredHeight)
                }, 500)
            }
        }
        binding.signInButton.setOnClickListener {
            // Both fields must be non-empty. The password must then have at least 6 characters and
            // pass StringUtils.isLetterDigit, so "abc12" is rejected for length.
            if (TextUtils.isEmpty(binding.accountView.text) || TextUtils.isEmpty(binding.passwordView.text)) {
                Toast.makeText(this, "请输入账号或密码", Toast.LENGTH_SHORT).show()
            } else if (binding.passwordView.text.toString().length < 6 || !StringUtils.isLetterDigit(binding.passwordView.text.toString())) {
                Toast.makeText(this, "密码格式不正确", Toast.LENGTH_SHORT).show()
            } else {
                // The two trailing zeros are the first attempt. Later retries resend the same
                // credentials with one of these flags set to 1.
                toSignIn(SignInInfo(binding.accountView.text.toString(), binding.passwordView.text.toString(), thirdSignInStateResult!!.thirdUserId, thirdSignInStateResult!!.thirdUserType, 0, 0))
            }
        }
        binding.skipButton.setOnClickListener {
            // The first skip is sent with isForce 0. Only a 1001 response and the user's
            // confirmation resend it with 1.
            skipBindAccount(0)
        }
        binding.signUpButton.setOnClickListener {
            val intent = Intent(this, UserSignUpActivity::class.java)
            // The sign-up screen gets the same third-party state. Its result comes back under
            // request code 3 and is handled in onActivityResult.
            intent.putExtra("third_sign_in_info_key", thirdSignInStateResult)
            startActivityForResult(intent, 3)
        }
        binding.forgetPasswordButton.setOnClickListener {
            val intent = Intent(this, ForgetPasswordActivity::class.java)
            startActivityForResult(intent, 9)
        }
    }

    fun showThirdBindUpdateTips() {
        val tipsDialogFragment = TipsDialogFragment()
        tipsDialogFragment.title = "提示"
        // Any thirdUserType other than "wechat" or "alipay" is labelled QQ, including null.
        val signInTypeStr = when (thirdSignInStateResult!!.thirdUserType) {
            "wechat" -> {
                "微信"
            }
            "alipay" -> {
                "支付宝"
            }
            else -> {
                "QQ"
            }
        }
        tipsDialogFragment.message = "原账号已绑定了${signInTypeStr}登录，请问是否更新绑定关系？"
        tipsDialogFragment.setOnConfirmClickListener("更新", object : TipsDialogFragment.OnConfirmClickListener {
            override fun onClick() {
                // Reuses the credentials still in the two fields, with the last argument 1 instead
                // of 0. The next toSignIn therefore asks the server to update the existing
                // binding.
                val info = SignInInfo(binding.accountView.text.toString(), binding.passwordView.text.toString(), thirdSignInStateResult!!.thirdUserId, thirdSignInStateResult!!.thirdUserType, 0, 1)
                toSignIn(info)
            }

        })
        tipsDialogFragment.show(supportFragmentManager, "tips")
    }

    private fun showWaitDialog() {
        // This guard keeps repeated toSignIn calls from stacking wait dialogs.
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment()
            waitDialogFragment!!.isCancelable = false
            waitDialogFragment!!.show(supportFragmentManager, "wait_dialog")
        }
    }

    fun skipBindAccount(isForce: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            var thirdSignInResult: ThirdSignInResult? = null
            Log.e("ThirdAccountBindActivity", "thirdSignInStateResult=" + thirdSignInStateResult)
            try {
                // Any failure, including an empty body hitting the !!, is swallowed and leaves
                // thirdSignInResult null. In that case the main-thread block shows nothing.
                thirdSignInResult = NetManager.getUserHttpService().skipAccountBind(GlobalInfoManager.getInstance().getGlobalParams(this@ThirdAccountBindActivity), thirdSignInStateResult!!.thirdUserId!!, thirdSignInStateResult!!.thirdUserType!!, isForce).execute().body()!!
                Log.e("ThirdAccountBindActivity", "thirdSignInResult code=" + thirdSignInResult.code)
            } catch (e: Exception) {}
            withContext(Dispatchers.Main) {
            if (thirdSignInResult != null) {
                // Code 1001 is checked first and opens a non-cancelable dialog. Confirming it
                // calls skipBindAccount(1).
                if (thirdSignInResult.code == 1001) {
                    val forceSignInDialogFragment = ForceSignInDialogFragment()
                    forceSignInDialogFragment.isCancelable = false
                    forceSignInDialogFragment.setOnConfirmListener(object : ForceSignInDialogFragment.OnConfirmListener {
                        override fun onConfirm() {
                            skipBindAccount(1)
                        }

                    })
                    forceSignInDialogFragment.show(supportFragmentManager, "force_sign_in")
                } else if (thirdSignInResult.result != null && !TextUtils.isEmpty(thirdSignInResult.result.token)) {
                    DataShare.putString("mirror_user_token_key", thirdSignInResult.result.token!!)
                    finish()
                }
            }
            }
        }
    }

    fun toSignIn(info: SignInInfo) {
        showWaitDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val signInResult = getUserToken(info)
            withContext(Dispatchers.Main) {
                dismissWaitDialog()
                // The order of checks matters. existBind == 1 wins over code 1001, and only a
                // result that is neither reaches the token or message branch.
                if (signInResult == null) {
                    Toast.makeText(this@ThirdAccountBindActivity, "登录失败，可能是由于网络等问题导致，请您稍候重试。", Toast.LENGTH_SHORT).show()
                } else if (signInResult.result != null && signInResult.result.existBind == 1) {
                    showThirdBindUpdateTips()
                } else if (signInResult.code == 1001) {
                    val forceSignInDialogFragment = ForceSignInDialogFragment()
                    forceSignInDialogFragment.isCancelable = false
                    forceSignInDialogFragment.setOnConfirmListener(object : ForceSignInDialogFragment.OnConfirmListener {
                        override fun onConfirm() {
                            // Mutates the same SignInInfo, so the retry keeps every other field
                            // and only force changes.
                            info.force = 1
                            toSignIn(info)
                        }

                    })
                    forceSignInDialogFragment.show(supportFragmentManager, "force_sign_in")
                } else {
                    val token = signInResult.result?.token
                    if (!TextUtils.isEmpty(token)) {
                        DataShare.putString("mirror_user_token_key", token!!)
                        finish()
                    } else {
                        Toast.makeText(this@ThirdAccountBindActivity, signInResult.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            3 -> {
                when (resultCode) {
                    4 -> {
                        // The sign-up screen returns result code 4 with the new account and
                        // password. These are signed in with the third-party fields null.
                        val account = data!!.getStringExtra("mirror_user_account_key")!!
                        val password = data.getStringExtra("mirror_user_password_key")!!
                        toSignIn(SignInInfo(account, password, null, null, 0, 0))
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThirdAccountBindBinding.inflate(layoutInflater)
        setContentView(binding.root)

        thirdSignInStateResult = intent.getParcelableExtra("third_sign_in_info_key")
        // signInType stays null when the extra is missing or its type is empty. In that case no
        // bind image is set.
        if (!TextUtils.isEmpty(thirdSignInStateResult?.thirdUserType)) {
            signInType = thirdSignInStateResult!!.thirdUserType
        }

        binding.backView.setOnClickListener {
            finish()
        }
        if (!TextUtils.isEmpty(signInType)) {
            when (signInType) {
                "wechat" -> {
                    binding.bindModelView.setImageResource(R.mipmap.account_bind_wx_image)
                }
                "qq" -> {
                    binding.bindModelView.setImageResource(R.mipmap.account_bind_qq_image)
                }
                "alipay" -> {
                    binding.bindModelView.setImageResource(R.mipmap.account_bind_ali_image)
                }
            }
        }
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Finishes as soon as any non-empty token is stored, whichever screen stored it. This
        // covers returning here after a flow that already signed in.
        if (!TextUtils.isEmpty(DataShare.getString("mirror_user_token_key", ""))) {
            finish()
        }
    }
}
