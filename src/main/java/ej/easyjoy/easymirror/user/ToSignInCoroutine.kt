/*
 * Performs one account sign-in. It fetches a token on the caller's dispatcher, checks it with the
 * server, then switches to the main thread to show the outcome. A null response gives a
 * network-failure toast, and code 1001 opens the force dialog. A non-empty token is saved in
 * DataShare and closes the activity, and anything else toasts the server's message.
 */
package ej.easyjoy.easymirror.user

import android.text.TextUtils
import android.widget.Toast
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.vo.SignInInfo
import ej.easyjoy.easymirror.vo.SignInResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ToSignInCoroutine(private val activity: UserSignInActivity, private val signInInfo: SignInInfo) {

    suspend fun run() {
        val signInResult = Ref.ObjectRef<SignInResult?>()
        signInResult.element = activity.getUserToken(signInInfo)
        // The server check runs only when the response carries a result. It happens before the
        // main-thread branches, so it runs even for code 1001.
        if (signInResult.element?.result != null) {
            val token = signInResult.element!!.result.token
            activity.checkUserFormWeb(token)
        }
        withContext(Dispatchers.Main) {
            activity.dismissWaitDialog()
            if (null == signInResult.element) {
                Toast.makeText(activity, "登录失败，可能是由于网络等问题导致，请您稍候重试。", Toast.LENGTH_SHORT).show()
                return@withContext
            }
            // Code 1001: ask the user whether to force the sign-in and retry with force set
            if (signInResult.element!!.code == 1001) {
                val fragment = ForceSignInDialogFragment()
                fragment.isCancelable = false
                fragment.setOnConfirmListener(object :
                    ForceSignInDialogFragment.OnConfirmListener {
                    // Retrying mutates the shared SignInInfo, so any later use of it keeps force
                    // set to 1.
                    override fun onConfirm() {
                        signInInfo.force = 1
                        activity.toSignIn(signInInfo)
                    }
                })
                fragment.show(activity.supportFragmentManager, "force_sign_in")
                return@withContext
            }
            if (!TextUtils.isEmpty(signInResult.element!!.result?.token)) {
                DataShare.putString(
                    "mirror_user_token_key",
                    signInResult.element!!.result.token
                )
                activity.finish()
            } else {
                Toast.makeText(
                    activity,
                    signInResult.element!!.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
