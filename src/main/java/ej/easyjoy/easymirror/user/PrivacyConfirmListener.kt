/*
 * Accepting the privacy dialog ticks the privacy checkbox, then starts QQ login only when a
 * Tencent client exists without a valid session; otherwise it shows a failure toast.
 */
package ej.easyjoy.easymirror.user

import android.widget.Toast

class PrivacyConfirmListener(private val activity: UserSignInActivity) :
    PrivacyConfirmDialogFragment.OnConfirmListener {
    override fun onClick() {
        activity.binding.privacyConfirmButton.isChecked = true
        if (activity.mTencent != null && !activity.mTencent!!.isSessionValid()) {
            activity.mTencent!!.login(activity, "all", activity.qqBaseUIListener)
        } else {
            Toast.makeText(activity, "QQ登录失败", Toast.LENGTH_SHORT).show()
        }
    }
}
