/*
 * Click handler for the QQ sign-in button that gates QQ login on the privacy checkbox.
 */
package ej.easyjoy.easymirror.user

import android.view.View
import android.widget.Toast

internal class QqSignInClickListener(private val activity: UserSignInActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // If the box is unticked, this shows a non-cancelable privacy dialog and stops here. That
        // dialog's confirm listener ticks the box and continues the login itself.
        if (!activity.binding.privacyConfirmButton.isChecked) {
            val promptFragment = PrivacyConfirmDialogFragment()
            promptFragment.isCancelable = false
            promptFragment.setOnConfirmListener(PrivacyConfirmListener(activity))
            promptFragment.show(activity.supportFragmentManager, "privacy_dialog")
            return
        }
        // This is the same condition the privacy dialog path uses.
        if (activity.mTencent != null && !activity.mTencent!!.isSessionValid()) {
            activity.mTencent!!.login(activity, "all", activity.qqBaseUIListener)
        } else {
            Toast.makeText(activity, "QQ登录失败", Toast.LENGTH_SHORT).show()
        }
    }
}
