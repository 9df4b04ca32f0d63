/*
 * Runs checkUserFormWeb with the token, which must be non-null, then passes its result to
 * updateUserResult on the main thread.
 */
package ej.easyjoy.easymirror.user

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserSettingsActivity.updateUser(token: String?) {
    val ret = checkUserFormWeb(token!!)
    withContext(Dispatchers.Main) {
        updateUserResult(ret)
    }
}
