/*
 * Validates the account and password on a login tap. Both must be non-empty, and the password must
 * be at least six characters and pass StringUtils.isLetterDigit. Valid input goes through the
 * privacy dialog first, or straight to toSignIn if the checkbox is already ticked.
 */
package ej.easyjoy.easymirror.user

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import ej.easyjoy.easymirror.common.StringUtils
import ej.easyjoy.easymirror.vo.SignInInfo

class LoginClickListener(private val activity: UserSignInActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!TextUtils.isEmpty(activity.binding.accountView.text) && !TextUtils.isEmpty(activity.binding.passwordView.text)) {
            // For example, "abc12" fails on length alone; a password of six or more characters
            // must still pass isLetterDigit.
            if (activity.binding.passwordView.text.toString().length >= 6 &&
                StringUtils.isLetterDigit(activity.binding.passwordView.text.toString())
            ) {
                if (!activity.binding.privacyConfirmButton.isChecked) {
                    val fragment = PrivacyConfirmDialogFragment()
                    fragment.isCancelable = false
                    fragment.setOnConfirmListener(LoginPrivacyConfirmListener(activity))
                    fragment.show(activity.supportFragmentManager, "privacy_dialog")
                } else {
                    // Only the account and password come from the form; the last four SignInInfo
                    // arguments are fixed.
                    activity.toSignIn(
                        SignInInfo(
                            activity.binding.accountView.text.toString(),
                            activity.binding.passwordView.text.toString(),
                            null, null, 0, 0
                        )
                    )
                }
            } else {
                Toast.makeText(activity, "密码格式不正确", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(activity, "请输入账号或密码", Toast.LENGTH_SHORT).show()
        }
    }
}
