/*
 * Runs the Gen sign-in request from a coroutine, then hands the reply to ToSignInGenResultHandler
 * on the main thread.
 */
package ej.easyjoy.easymirror.user

import android.text.TextUtils

import ej.easyjoy.easymirror.vo.GenAuthResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

internal class ToSignInGenHandler(val activity: UserSignInActivity,
                                  val genToken: String,
                                  val isForce: Int,
                                  val isAgain: Boolean) {
    suspend fun run(){
        val genAuthResult: Ref.ObjectRef<GenAuthResult?> = Ref.ObjectRef()
        genAuthResult.element = activity.getGenThirdSignInResult(genToken, isForce)
        if (!TextUtils.isEmpty(genAuthResult.element?.result?.token)) {
            // A returned token is checked with checkUserFormWeb before the switch to Main, so the
            // check is done before any result dialog or finish call.
            activity.checkUserFormWeb(genAuthResult.element?.result?.token!!)
        }
        withContext(Dispatchers.Main) {
            ToSignInGenResultHandler(this@ToSignInGenHandler, genAuthResult).run()
        }
    }
}
