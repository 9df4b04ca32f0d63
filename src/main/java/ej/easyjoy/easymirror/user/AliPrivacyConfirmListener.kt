/*
 * Handles the privacy dialog's confirm for the Alipay path. It ticks the privacy checkbox so later
 * taps skip the dialog, then fetches the Alipay result off the main thread and signs in with it.
 */
package ej.easyjoy.easymirror.user

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AliPrivacyConfirmListener(private val activity: UserSignInActivity) : PrivacyConfirmDialogFragment.OnConfirmListener {
    override fun onClick() {
        activity.binding.privacyConfirmButton.isChecked = true
        activity.showWaitDialog()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val result = activity.getAliResult()
            if (result != null) {
                activity.toSignInAli(result, -1, 0, "")
            } else {
                // A null result means the fetch failed; dismissing the wait dialog and showing the
                // toast must happen on the main thread, so the code switches back from IO.
                withContext(Dispatchers.Main) {
                    activity.dismissWaitDialog()
                    Toast.makeText(activity, "支付宝授权码获取失败", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
