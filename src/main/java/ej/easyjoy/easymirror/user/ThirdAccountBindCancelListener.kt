/*
 * The tips dialog's cancel button opens the third-account bind screen for a result, with request
 * code 1.
 */
package ej.easyjoy.easymirror.user

import android.content.Intent

class ThirdAccountBindCancelListener(private val prompt: ToSignInAliHandler) : TipsDialogFragment.OnCancelClickListener {
    override fun onClick() {
        val intent = Intent(prompt.activity, ThirdAccountBindActivity::class.java)
        // This throws if the handler's third sign-in result is still null.
        intent.putExtra("third_sign_in_info_key", prompt.thirdSignInResult.element!!.result)
        prompt.activity.startActivityForResult(intent, 1)
    }
}
