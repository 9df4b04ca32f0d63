/*
 * Confirm handler for the force sign-in dialog that retries the Ali sign-in on the IO dispatcher,
 * using the auth code and third user id held by the handler.
 */
package ej.easyjoy.easymirror.user

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForceThirdSignInListener(private val prompt: ToSignInAliHandler) : ForceSignInDialogFragment.OnConfirmListener {
    override fun onConfirm() {
        prompt.activity.showWaitDialog()
        prompt.activity.lifecycleScope.launch(Dispatchers.IO) {
            prompt.activity.toSignInAli(prompt.authCode, -1, 1, prompt.thirdUserId)
        }
    }
}
