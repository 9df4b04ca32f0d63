/*
 * Checks whether the signed-in account still needs a phone and password, and if so shows a dialog
 * that binds them on the server. The check runs in the caller's coroutine, the dialog is built on
 * the main thread, and the confirm handler sends the import request on the IO dispatcher. A
 * returned token replaces both the stored user token and the local user rows tied to the old
 * token. The main thread then reports the outcome and refreshes the user info.
 */
package ej.easyjoy.easymirror

import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.manager.GlobalInfoManager
import ej.easyjoy.easymirror.net.NetManager
import ej.easyjoy.easymirror.user.AccountCompleteDialogFragment
import ej.easyjoy.easymirror.user.checkAccountPassword
import ej.easyjoy.easymirror.vo.AccountCompleteInfo
import ej.easyjoy.easymirror.vo.AccountCompleteResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun checkAccountCompleteDialog(activity: MirrorActivity) {
    val checkAccountCompleteResult = activity.checkAccountPassword()
    withContext(Dispatchers.Main) {
        // The dialog appears only when the check returned a value whose result reports isEmpty();
        // a null return shows nothing.
        if (checkAccountCompleteResult != null && checkAccountCompleteResult.result.isEmpty()) {
            val accountCompleteDialogFragment = AccountCompleteDialogFragment()
            // Prefills the phone field when the check already knows an account.
            if (!TextUtils.isEmpty(checkAccountCompleteResult.result.account)) {
                accountCompleteDialogFragment.telephone = checkAccountCompleteResult.result.account!!
            }
            accountCompleteDialogFragment.setOnConfirmListener(object : AccountCompleteDialogFragment.OnConfirmListener {
                override fun onConfirm(tel: String, password: String) {
                    activity.showWaitDialog()
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        var accountCompleteResult: AccountCompleteResult? = null
                        try {
                            val accountCompleteInfo = AccountCompleteInfo(tel, password, password)
                            // Any exception leaves accountCompleteResult null, which later
                            // produces the phone-or-password toast.
                            accountCompleteResult = NetManager.getUserHttpService().importAccountPassword(GlobalInfoManager.getInstance().getGlobalParams(activity), DataShare.getString("mirror_user_token_key", ""), accountCompleteInfo).execute().body()
                        } catch (e: Exception) {
                        }
                        val token = accountCompleteResult?.result?.token
                        if (!TextUtils.isEmpty(token)) {
                            // Both deletes look up rows by the stored token, so they must run
                            // before putString below replaces it with the new token.
                            activity.userViewModel!!.deleteUserByToken(DataShare.getString("mirror_user_token_key", ""))
                            activity.userViewModel!!.deleteUserGoodsByToken(DataShare.getString("mirror_user_token_key", ""))
                            DataShare.putString("mirror_user_token_key", accountCompleteResult!!.result!!.token!!)
                            activity.checkUserFormWeb(accountCompleteResult.result!!.token!!)
                        }
                        withContext(Dispatchers.Main) {
                            activity.dismissWaitDialog()
                            // There are three outcomes: a token closes the dialog with a success
                            // toast, a response without a token keeps the dialog open and says the
                            // phone is already registered separately, and no response asks the
                            // user to check phone and password.
                            if (accountCompleteResult != null) {
                                if (!TextUtils.isEmpty(accountCompleteResult.result?.token)) {
                                    accountCompleteDialogFragment.dismiss()
                                    Toast.makeText(activity, "已完善账号", Toast.LENGTH_SHORT).show()
                                } else {
                                    Toast.makeText(activity, "该手机号已单独注册账户，无法绑定，请您重新输入。", Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                Toast.makeText(activity, "请确认手机号或密码是否正确", Toast.LENGTH_SHORT).show()
                            }
                            // The user info is refreshed in every outcome, including failure.
                            activity.updateUserInfo()
                        }
                    }
                    return
                }
            })
            accountCompleteDialogFragment.show(activity.supportFragmentManager, "account_complete")
        }
    }
}
