/*
 * Completes the account by sending the phone number and password to the user service. When a token
 * comes back, it replaces the stored token and the user data kept under the old token, then
 * reloads the user from the server with the new token. The request is a blocking execute() call,
 * so confirm belongs on a background dispatcher. It switches to Main only at the end, to close the
 * wait dialog the caller opened and to report the outcome.
 */
package ej.easyjoy.easymirror.user

import android.text.TextUtils
import android.widget.Toast
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.manager.GlobalInfoManager
import ej.easyjoy.easymirror.net.NetManager
import ej.easyjoy.easymirror.vo.AccountCompleteInfo
import ej.easyjoy.easymirror.vo.AccountCompleteResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountCompleteConfirm constructor(
    private val activity: UserInfoActivity,
    private val accountCompleteDialogFragment: AccountCompleteDialogFragment,
    private val tel: String,
    private val password: String
) {
    /**
     * The outcome has three branches. A null result means the request threw or returned no body. A
     * result with an empty token shows the server's message. A non-empty token counts as success.
     */
    suspend fun confirm() {
        var accountCompleteResult: AccountCompleteResult? = null
        try {
            // The same password fills both of the last two AccountCompleteInfo arguments. Any
            // exception is swallowed and leaves the result null, which falls through to the
            // network-failure toast.
            accountCompleteResult = NetManager.userHttpService.importAccountPassword(
                GlobalInfoManager.getInstance().getGlobalParams(activity),
                DataShare.getString("mirror_user_token_key", ""),
                AccountCompleteInfo(tel, password, password)
            ).execute().body()
        } catch (e: Exception) {
        }

        if (accountCompleteResult != null) {
            if (!TextUtils.isEmpty(accountCompleteResult.result.token)) {
                // Drop the data stored under the old token before switching to the new one
                activity.userViewModel!!.deleteUserByToken(DataShare.getString("mirror_user_token_key", ""))
                activity.userViewModel!!.deleteUserGoodsByToken(DataShare.getString("mirror_user_token_key", ""))
                // This must come after the two deletes, because they read the old token back from
                // DataShare; overwriting first would delete data under the new token instead.
                DataShare.putString("mirror_user_token_key", accountCompleteResult.result.token)
                activity.checkUserFormWeb(accountCompleteResult.result.token)
            }
        }

        withContext(Dispatchers.Main) {
            activity.dismissWaitDialog()
            if (accountCompleteResult != null) {
                if (!TextUtils.isEmpty(accountCompleteResult.result.token)) {
                    // The dialog closes only on success, so a rejected attempt leaves it open for
                    // another try.
                    accountCompleteDialogFragment.dismiss()
                    Toast.makeText(activity, "已完善账号", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, accountCompleteResult.message, Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(activity, "完善账号失败，请确认网络是否连接", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
