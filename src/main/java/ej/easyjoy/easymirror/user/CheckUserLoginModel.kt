/*
 * Fetches the login model in the caller's coroutine context, then switches to Main. There the wait
 * dialog is dismissed whatever the result.
 */
package ej.easyjoy.easymirror.user

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Shows the gen sign-in entry only when the fetched login model reports result 1.
suspend fun UserSignInActivity.loadLoginModelState() {
    binding.let {
        val loginModel = checkLoginModel()
        withContext(Dispatchers.Main) {
            dismissWaitDialog()
            // A null model is treated like any result other than 1: the gen controls keep their
            // current visibility.
            if (loginModel != null && loginModel.result == 1) {
                it.genButton.visibility = View.VISIBLE
                it.genDividerView.visibility = View.VISIBLE
                genLogin(false, 0)
            }
        }
    }
}
