/*
 * The tips dialog's confirm button reruns the Ali sign-in on the IO dispatcher. It takes the third
 * user id from the handler's sign-in result, which must be non-null all the way down.
 */
package ej.easyjoy.easymirror.user

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThirdSignInConfirmListener(private val prompt: ToSignInAliHandler) : TipsDialogFragment.OnConfirmClickListener {
    override fun onClick() {
        prompt.activity.showWaitDialog()
        prompt.activity.lifecycleScope.launch(Dispatchers.IO) {
            prompt.activity.toSignInAli(prompt.authCode, 1, 0, prompt.thirdSignInResult.element!!.result!!.thirdUserId!!)
        }
    }
}
