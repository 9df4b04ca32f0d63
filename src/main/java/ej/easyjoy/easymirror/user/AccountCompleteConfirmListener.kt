/*
 * Submits a phone number and password to complete the signed-in account, then reports the outcome.
 * onConfirm shows the activity's wait dialog and sends a blocking request on the IO dispatcher
 * using the stored token. A non-empty returned token replaces the old one locally, and the
 * activity is asked to check the user against the server. On the main thread the wait dialog is
 * then dismissed and one of three toasts appears: a token came back, a response had no token, or
 * no response arrived.
 */
package ej.easyjoy.easymirror.user

import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.manager.GlobalInfoManager
import ej.easyjoy.easymirror.net.NetManager
import ej.easyjoy.easymirror.vo.AccountCompleteInfo
import ej.easyjoy.easymirror.vo.AccountCompleteResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountCompleteConfirmListener(private val activity: UserSettingsActivity, private val dialogFragment: AccountCompleteDialogFragment) :
    AccountCompleteDialogFragment.OnConfirmListener {
    override fun onConfirm(tel: String, password: String) {
        activity.showWaitDialog()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // Stays null when the request throws, which is reported below as a network failure.
            var result: AccountCompleteResult? = null
            try {
                // The password fills both password fields of AccountCompleteInfo.
                val accountCompleteInfo = AccountCompleteInfo(tel, password, password)
                // execute() blocks the calling thread, which is why this whole block runs on
                // Dispatchers.IO rather than the main thread.
                val response = NetManager.userHttpService.importAccountPassword(
                    GlobalInfoManager.getInstance().getGlobalParams(activity),
                    DataShare.getString("mirror_user_token_key", ""),
                    accountCompleteInfo
                ).execute()
                result = response.body()
            } catch (e: Exception) {
            }
            val token = result?.result?.token
            if (!TextUtils.isEmpty(token)) {
                // drop the local data of the old token before switching to the completed account
                activity.userViewModel!!.apply {
                    // These deletions read the stored token before it is overwritten below, so the
                    // old account's user and goods rows are removed; swapping the order would
                    // delete the new account's data instead.
                    deleteUserByToken(DataShare.getString("mirror_user_token_key", ""))
                    deleteUserGoodsByToken(DataShare.getString("mirror_user_token_key", ""))
                }
                DataShare.putString("mirror_user_token_key", token!!)
                activity.checkUserFormWeb(token)
            }
            withContext(Dispatchers.Main) {
                activity.dismissWaitDialog()
                // The captured var cannot be smart-cast inside the lambda, so a local copy is
                // needed for the null check.
                val result = result
                if (result != null) {
                    // Without a token the dialog stays open so the user can enter another number.
                    if (!TextUtils.isEmpty(result.result?.token)) {
                        dialogFragment.dismiss()
                        Toast.makeText(activity, "已完善账号", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(activity, "该手机号已单独注册账户，无法绑定，请您重新输入。", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(activity, "完善账号失败，请确认网络是否连接", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
