/*
 * Checks the token held in the shared reference against the server, then on the main thread closes
 * the wait dialog, sets result code 2 and finishes the activity.
 */
package ej.easyjoy.easymirror.user

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ResumeSignInCheck(
    private val activity: UserSignInActivity,
    private val tokenRef: Ref.ObjectRef<String>
) {

    suspend fun run() {
        val token = tokenRef.element
        activity.checkUserFormWeb(token)
        withContext(Dispatchers.Main) {
            activity.dismissWaitDialog()
            activity.setResult(2)
            activity.finish()
        }
    }
}
