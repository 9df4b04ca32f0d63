/*
 * Handles a tap on Alipay sign-in. If the privacy checkbox is unticked, it shows a privacy dialog
 * and hands the flow to AliPrivacyConfirmListener. If the box is already ticked, it runs the same
 * fetch-and-sign-in sequence directly.
 */
package ej.easyjoy.easymirror.user

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AliSignInClickListener(private val activity: UserSignInActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!activity.binding.privacyConfirmButton.isChecked) {
            val fragment = PrivacyConfirmDialogFragment()
            // Because the dialog is non-cancelable, back presses and outside taps cannot dismiss
            // it.
            fragment.isCancelable = false
            fragment.setOnConfirmListener(AliPrivacyConfirmListener(activity))
            fragment.show(activity.supportFragmentManager, "privacy_dialog")
        } else {
            activity.showWaitDialog()
            // This runs in the activity's lifecycleScope, so the work is cancelled if the activity
            // is destroyed.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val result = activity.getAliResult()
                if (result != null) {
                    activity.toSignInAli(result, -1, 0, "")
                } else {
                    withContext(Dispatchers.Main) {
                        activity.dismissWaitDialog()
                        Toast.makeText(activity, "支付宝授权码获取失败", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
}
