/*
 * Fetches the QQ sign-in state with the given auth parameter and isForce flag, then processes the
 * reply on the main thread through ToSignInQQResultHandler, shared through a Ref holder.
 */
package ej.easyjoy.easymirror.user

import ej.easyjoy.easymirror.vo.ThirdSignInResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

internal class ToSignInQQHandler(val activity: UserSignInActivity,
                                 val authParam: Any?,
                                 val isForce: Int
) {
    suspend fun run() {
        val thirdSignInResult: Ref.ObjectRef<ThirdSignInResult?> = Ref.ObjectRef()
        thirdSignInResult.element = activity.getQQThirdSignInStateResult(authParam, isForce)
        withContext(Dispatchers.Main) {
            ToSignInQQResultHandler(this@ToSignInQQHandler, thirdSignInResult).run()
        }
    }
}
