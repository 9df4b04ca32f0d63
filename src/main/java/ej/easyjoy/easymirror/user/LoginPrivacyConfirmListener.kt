/*
 * Ticks the privacy checkbox on confirm, then submits the same SignInInfo that LoginClickListener
 * builds. The form fields are read at confirm time, not when the dialog opened.
 */
package ej.easyjoy.easymirror.user

import ej.easyjoy.easymirror.vo.SignInInfo

class LoginPrivacyConfirmListener(private val activity: UserSignInActivity) : PrivacyConfirmDialogFragment.OnConfirmListener {
    override fun onClick() {
        activity.binding.privacyConfirmButton.isChecked = true
        activity.toSignIn(
            SignInInfo(
                activity.binding.accountView.text.toString(),
                activity.binding.passwordView.text.toString(),
                null, null, 0, 0
            )
        )
    }
}
