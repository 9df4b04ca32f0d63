/*
 * A singleton that drives the China Mobile auth SDK. initListener must run before displayLogin,
 * getMobile or implicitLogin, because those pass the tokenListener that it builds; the request
 * codes let that one listener tell the three requests apart. getInstance keeps only the
 * application context and swaps it into the single instance on each call.
 */
package ej.easyjoy.easymirror.user

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.cmic.gen.sdk.auth.GenAuthThemeConfig
import com.cmic.gen.sdk.auth.GenAuthnHelper
import com.cmic.gen.sdk.auth.GenTokenListener
import ej.easyjoy.easymirror.databinding.TitleGenSignInLayoutBinding

/**
 * The operator one-click sign-in over the China Mobile SDK: the auth page (the app's title, the
 * operator's terms in OperatorPrivacyActivity), the number pre-fetch and the silent number check.
 * The token, or the SDK's error code with no token, goes to the listener added last.
 */
class GenLoginManager private constructor(private var context: Context) {
    private var loginListener: GenLoginListener? = null
    private var tokenListener: GenTokenListener? = null

    /**
     * The helper is looked up on every access rather than stored, always with the current
     * application context.
     */
    private val helper: GenAuthnHelper
        get() = GenAuthnHelper.getInstance(context)

    fun addLoginListener(listener: GenLoginListener) {
        loginListener = listener
    }

    fun initListener() {
        // One listener serves all three requests, but pre-fetch results are never forwarded, so
        // only login and silent-check outcomes reach loginListener.
        tokenListener = GenTokenListener { requestCode, result ->
            if (requestCode != REQUEST_PRE_FETCH) {
                // A resultCode that is not a number is passed on as -1.
                val code = result.optString("resultCode")
                loginListener?.checkGenToken(
                    code.toIntOrNull() ?: -1,
                    if (code == GenAuthnHelper.SUCCESS) result.optString("token") else null
                )
            }
        }
        val title = TitleGenSignInLayoutBinding.inflate(LayoutInflater.from(context))
        // The back button in the custom title closes the SDK's auth page.
        title.backButton.setOnClickListener { quitGenAuthor() }
        helper.setAuthThemeConfig(
            GenAuthThemeConfig.Builder()
                .setAuthContentView(title.root)
                .setGenClauseClickListener { operatorType, privacy ->
                    val intent = Intent(context, OperatorPrivacyActivity::class.java)
                    intent.putExtra(OperatorPrivacyActivity.INTENT_OPERATOR_TYPE_KEY, operatorType)
                    intent.putExtra(OperatorPrivacyActivity.INTENT_OPERATOR_PRIVACY_KEY, privacy)
                    // The context is the application context, so starting an activity from it
                    // needs FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
                .build()
        )
    }

    fun displayLogin() {
        helper.loginAuth(APP_ID, APP_KEY, tokenListener, REQUEST_LOGIN)
    }

    fun getMobile() {
        helper.getPhoneInfo(APP_ID, APP_KEY, tokenListener, REQUEST_PRE_FETCH)
    }

    fun implicitLogin() {
        helper.mobileAuth(APP_ID, APP_KEY, tokenListener, REQUEST_IMPLICIT)
    }

    fun quitGenAuthor() {
        helper.quitAuthActivity()
    }

    fun deleteScrip() {
        helper.delScrip()
    }

    interface GenLoginListener {
        fun checkGenToken(code: Int, token: String?)
    }

    companion object {
        const val APP_ID = "YOUR_GEN_APP_ID"
        const val APP_KEY = "YOUR_GEN_APP_KEY"
        private const val REQUEST_LOGIN = 1000
        private const val REQUEST_PRE_FETCH = 1001
        private const val REQUEST_IMPLICIT = 1002

        @SuppressLint("StaticFieldLeak")
        private var instance: GenLoginManager? = null

        @Synchronized
        fun getInstance(context: Context): GenLoginManager {
            // Every call stores the application context, never the caller's own, so the static
            // instance holds no activity.
            val manager = instance ?: GenLoginManager(context.applicationContext)
            manager.context = context.applicationContext
            instance = manager
            return manager
        }
    }
}
