/*
 * Runs the sign-in screen: account and password entry, sign-up hand-off, and third-party sign-in
 * through the Alipay, QQ and mobile-token flows plus one more button. Click handlers and activity
 * results feed the toSignIn methods. Each of those shows the one shared wait dialog, then runs a
 * handler object on an IO coroutine in lifecycleScope. The network helpers call the user HTTP
 * service synchronously and swallow exceptions, so a failure reaches callers as a null result.
 * binding and userViewModel are set in onCreate. onResume re-checks any stored token each time the
 * screen comes to the front.
 */
package ej.easyjoy.easymirror.user

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.AuthTask
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import ej.easyjoy.easymirror.BaseActivity
import ej.easyjoy.easymirror.PrivacyActivity
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.UserAgreementActivity
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.databinding.ActivityUserSignInBinding
import ej.easyjoy.easymirror.manager.GlobalInfoManager
import ej.easyjoy.easymirror.net.NetManager
import ej.easyjoy.easymirror.vo.AliPayAuthResult
import ej.easyjoy.easymirror.vo.GenAuthResult
import ej.easyjoy.easymirror.vo.LoginModel
import ej.easyjoy.easymirror.vo.QQResponse
import ej.easyjoy.easymirror.vo.SignInInfo
import ej.easyjoy.easymirror.vo.SignInResult
import ej.easyjoy.easymirror.vo.ThirdSignInResult
import ej.easyjoy.easymirror.vo.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class UserSignInActivity : BaseActivity() {

    /**
     * Created in onCreate. QQ results come back through onActivityResult with request code 11101,
     * which hands them to qqBaseUIListener.
     */
    var mTencent: Tencent? = null
    lateinit var binding: ActivityUserSignInBinding
    /**
     * At most one wait dialog exists at a time. showWaitDialog creates one only while this is
     * null, and dismissWaitDialog clears it so the next show builds a fresh one.
     */
    private var waitDialogFragment: WaitDialogFragment? = null
    /**
     * Set in onCreate. The checkUserFormWeb wrappers dereference it with !!, so they throw if run
     * before onCreate.
     */
    private var userViewModel: UserViewModel? = null

    private fun initTextView() {
        val textSpannableString =
            SpannableStringBuilder("已阅读并同意《隐私政策》和《用户协议》。")
        // Span ends are exclusive, so the three ranges cover characters 0–5, 6–11 and 13–18.
        // Character 12 has no span and keeps the view's default style.
        textSpannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                }

                // This lead-in range is only recoloured to the dark text colour, with no
                // underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.main_text_dark_color)
                    ds.isUnderlineText = false
                }
            },
            0,
            6,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Tapping characters 6–11 opens PrivacyActivity.
        textSpannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@UserSignInActivity, PrivacyActivity::class.java)
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.BLUE
                    ds.isUnderlineText = false
                }
            },
            6,
            12,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Tapping characters 13–18 opens UserAgreementActivity.
        textSpannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@UserSignInActivity, UserAgreementActivity::class.java)
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.BLUE
                    ds.isUnderlineText = false
                }
            },
            13,
            19,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent highlight
        // hides the tint shown on press.
        binding.userTipsView.movementMethod = LinkMovementMethod.getInstance()
        binding.userTipsView.highlightColor = Color.TRANSPARENT
        binding.userTipsView.text = textSpannableString
    }

    private fun initView() {
        // The password starts masked. The checkbox below switches between the masked and visible
        // password variations.
        binding.passwordView.inputType =
            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        binding.checkPasswordShowView.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.passwordView.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            } else {
                binding.passwordView.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }
            // Moves the cursor back to the end of the text after the input type changes.
            binding.passwordView.setSelection(binding.passwordView.text!!.length)
        }
        binding.signInButton.setOnClickListener(LoginClickListener(this))

        // Tapping anywhere in the tips group flips the privacy checkbox, so the consent text acts
        // as its label.
        binding.userTipsGroup.setOnClickListener {
            binding.privacyConfirmButton.isChecked = !binding.privacyConfirmButton.isChecked
        }

        binding.passwordView.onFocusChangeListener = FocusScrollListener(this)

        binding.signUpButton.setOnClickListener {
            val intent = Intent(this, UserSignUpActivity::class.java)
            // Request code 3 matches onActivityResult, which signs in with the returned
            // credentials when the result code is 4.
            startActivityForResult(intent, 3)
        }

        binding.wxButton.setOnClickListener(WeChatLoginClickListener(this))
        binding.aliButton.setOnClickListener(AliSignInClickListener(this))
        binding.qqButton.setOnClickListener(QqSignInClickListener(this))
        binding.genButton.setOnClickListener {
            // Passes true for a user-started attempt, so token errors are toasted, and 0 for
            // isForce.
            genLogin(true, 0)
        }
    }

    fun dismissWaitDialog() {
        // The dialog is dismissed only if it is showing. The field is cleared either way.
        // dismissAllowingStateLoss avoids an exception when this runs after the state has been
        // saved.
        waitDialogFragment?.let {
            if (it.dialog != null) {
                it.dismissAllowingStateLoss()
            }
            waitDialogFragment = null
        }
    }

    /**
     * A non-empty token is signed in as a first attempt (isAgain false).
     * Otherwise the error is toasted only for a user-started attempt.
     */
    fun genLogin(isUserStart: Boolean, isForce: Int) {
        val genLoginManager = GenLoginManager.getInstance(applicationContext)
        genLoginManager.addLoginListener(object : GenLoginManager.GenLoginListener {
            override fun checkGenToken(errorCode: Int, token: String?) {
                // The auth step is closed before the token is used, whether or not a token came
                // back.
                genLoginManager.quitGenAuthor()
                if (!TextUtils.isEmpty(token)) {
                    toSignInGen(token!!, isForce, false)
                } else {
                    if (isUserStart) {
                        Toast.makeText(
                            this@UserSignInActivity,
                            GenSignInError.getErrorMessage(errorCode),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })
        // The listener is registered first, then initListener and displayLogin start the flow that
        // calls checkGenToken.
        genLoginManager.initListener()
        genLoginManager.displayLogin()
    }

    /**
     * Fetches auth info from the server, runs the Alipay authV2 flow with it, and parses the auth
     * code from the result. Both execute() and authV2 block, so this must run off the main thread.
     * A missing body (the !!) or any other exception gives null.
     */
    fun getAliResult(): String? {
        try {
            val response = NetManager.userHttpService.getAliPayAuthInfo(
                GlobalInfoManager.getInstance().getGlobalParams(this)
            ).execute()
            val body = response.body()!!
            val authInfo = body.result
            val authTask = AuthTask(this)
            val authResult = authTask.authV2(authInfo, true)
            val aliPayAuthResult = AliPayAuthResult(authResult)
            return aliPayAuthResult.authCode
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Returns the body without checking isSuccessful, unlike getUserToken. A failed response
     * therefore usually yields a null body, and an exception yields null too.
     */
    fun getGenThirdSignInResult(token: String, isForce: Int): GenAuthResult? {
        try {
            val response = NetManager.userHttpService.userMobileThirdLogin(
                GlobalInfoManager.getInstance().getGlobalParams(this), token, isForce
            ).execute()
            return response.body()
        } catch (e: Exception) {
        }
        return null
    }

    fun getUserToken(signInInfo: SignInInfo): SignInResult? {
        try {
            val response = NetManager.userHttpService.userSignIn(
                GlobalInfoManager.getInstance().getGlobalParams(this),
                signInInfo
            ).execute()
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: Exception) {
        }
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 3 is the sign-up request, 4 its success result; 11101 is the QQ login request
        if (requestCode == 3 && resultCode == 4) {
            // Both extras are read with !!, so a success result without them throws.
            val userAccount = data!!.getStringExtra("mirror_user_account_key")!!
            val userPassword = data.getStringExtra("mirror_user_password_key")!!
            val signInInfo =
                SignInInfo(userAccount, userPassword, null, null, 0, 0)
            toSignIn(signInInfo)
        } else if (requestCode == 11101) {
            // Hands the QQ result to the SDK, which reports it to qqBaseUIListener.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqBaseUIListener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtained before checkUserLoginModel starts background work, so later checks find it set.
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        // The binding must be inflated before initView and initTextView, which both read it.
        binding = ActivityUserSignInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        GlobalInfoManager.getInstance().addEvent("Register")
        checkUserLoginModel()
        Tencent.setIsPermissionGranted(true, Build.MODEL)
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this)
        binding.backView.setOnClickListener {
            finish()
        }
        initView()
        initTextView()
        binding.forgetPasswordButton.setOnClickListener {
            val intent = Intent(this, ForgetPasswordActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        GenLoginManager.getInstance(this).deleteScrip()
    }

    override fun onResume() {
        super.onResume()
        // An empty token closes any open wait dialog. Otherwise the dialog stays up while
        // ResumeSignInCheck runs on IO with the token held in a Ref.
        val token = DataShare.getString("mirror_user_token_key", "")
        if (!TextUtils.isEmpty(token)) {
            showWaitDialog()
            lifecycleScope.launch(Dispatchers.IO) {
                ResumeSignInCheck(this@UserSignInActivity, Ref.ObjectRef<String>().also { it.element = token }).run()
            }
        } else {
            dismissWaitDialog()
        }
    }

    fun showWaitDialog() {
        // A second call while a dialog exists does nothing, so overlapping sign-in paths share one
        // dialog.
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment()
            // Not cancelable, so only dismissWaitDialog closes it.
            waitDialogFragment!!.isCancelable = false
            waitDialogFragment!!.show(supportFragmentManager, "wait_dialog")
        }
    }

    fun toSignIn(signInInfo: SignInInfo) {
        // Like the other toSignIn methods, this shows the dialog on the caller's thread first,
        // then runs the work on IO. lifecycleScope cancels the coroutine when the activity is
        // destroyed.
        showWaitDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            ToSignInCoroutine(this@UserSignInActivity, signInInfo).run()
        }
    }

    fun toSignInGen(token: String, isForce: Int, isAgain: Boolean) {
        showWaitDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            ToSignInGenHandler(this@UserSignInActivity, token, isForce, isAgain).run()
        }
    }

    fun toSignInQQ(authParam: Any?, isForce: Int) {
        showWaitDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            ToSignInQQHandler(this@UserSignInActivity, authParam, isForce).run()
        }
    }


    /**
     * Built once when the activity is constructed, holding this activity for onActivityResult to
     * pass to the SDK.
     */
    var qqBaseUIListener: IUiListener = QqBaseUiListener(this)

    private fun checkUserLoginModel() {
        showWaitDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            loadLoginModelState()
        }
    }

    /**
     * Marked suspend, but execute() still blocks the current thread. Any exception or empty body
     * gives null.
     */
    suspend fun checkLoginModel(): LoginModel? {
        try {
            val userInfo = NetManager.userHttpService.checkLoginModel(
                GlobalInfoManager.getInstance().getGlobalParams(this)
            ).execute().body()
            return userInfo
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Delegates to the top-level function of the same name, adding this activity and the view
     * model.
     */
    suspend fun checkUserFormWeb(token: String): String? = checkUserFormWeb(this, userViewModel!!, token)

    suspend fun checkUserGoodsFormWeb(token: String, user: User) = checkUserGoodsFormWeb(this, userViewModel!!, token, user)

    suspend fun getQQThirdSignInStateResult(jsonObject: Any?, isForce: Int): ThirdSignInResult? {
        var thirdSignInResult: ThirdSignInResult? = null
        try {
            // Treats the QQ payload as a JSONObject and reads access_token from it. A wrong type
            // or a missing key throws and leaves the result null.
            val qqToken = (jsonObject as JSONObject).getString("access_token")
            // Exchanges the QQ token for a unionid, then signs in to the app server with that
            // unionid and isForce.
            val response = NetManager.userHttpService.getQQUnionId(
                "https://graph.qq.com/oauth2.0/me", qqToken,1,"json"
            ).execute()
            val qqResponse = response.body() as QQResponse
            val unionid = qqResponse.unionid
            val data = NetManager.userHttpService.userThirdLogin(
                GlobalInfoManager.getInstance()
                    .getGlobalParams(this), unionid, isForce
            ).execute().body()
            thirdSignInResult = data
        } catch (e: Exception) {
        }
        // The user is fetched only when a token came back and the account is bound. With
        // bindAccount false, the result is returned unchanged for the caller to handle.
        if (!TextUtils.isEmpty(thirdSignInResult?.result?.token)) {
            val thirdSignInStateResult = thirdSignInResult!!.result
            if (thirdSignInStateResult!!.bindAccount) {
                checkUserFormWeb(thirdSignInResult.result!!.token!!)
            }
        }
        return thirdSignInResult
    }

    suspend fun toSignInAli(authCode: String, isMerge: Int, isForce: Int, thirdUserId: String) {
        var thirdSignInResult: ThirdSignInResult? = null
        try {
            thirdSignInResult =
                NetManager.userHttpService.userThirdLogin(
                    GlobalInfoManager.getInstance()
                        .getGlobalParams(this), authCode, thirdUserId,
                    "alipay",
                    isMerge, isForce
                ).execute()
                    .body()
        } catch (_: Exception) {
        }
        // Server-side sign-in runs on the caller's dispatcher. A non-empty token triggers a user
        // fetch before switching threads.
        if (!TextUtils.isEmpty(thirdSignInResult?.result?.token)) {
            checkUserFormWeb(thirdSignInResult!!.result!!.token!!)
        }
        // The result goes to ToSignInAliHandler on the main thread even when it is null, so the
        // handler sees failures as well as successes.
        withContext(Dispatchers.Main) {
            ToSignInAliHandler(this@UserSignInActivity, Ref.ObjectRef<ThirdSignInResult?>().also { it.element = thirdSignInResult }, authCode, thirdUserId).run()
        }
    }
}
