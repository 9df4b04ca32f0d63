/*
 * Handles the phone dialog's bind request the same way the email flow does. It shows a wait
 * dialog, calls bindAccount on IO in the activity's lifecycle scope and, on success, stores the
 * new account in the cached user and persists it. Back on Main it hides the wait dialog and picks
 * a toast. A successful bind closes the dialog, error code 10010 gets a fixed local message, any
 * other rejection shows the server's message, and a null result shows a generic failure.
 */
package ej.easyjoy.easymirror.user

import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.easymirror.vo.UpdateAccountInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TelephoneBindCallback constructor(
    private val activity: UserInfoActivity,
    private val telephoneBindDialogFragment: TelephoneBindDialogFragment
) : TelephoneBindDialogFragment.BindCallback {

    override fun bind(account: String, password: String?) {
        // Without a password the binding is verified by the other type
        val verificationType = if (TextUtils.isEmpty(password)) 1 else 0
        activity.showWaitDialog()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val checkParamsResult =
                activity.bindAccount(UpdateAccountInfo(account, 0, password, verificationType))
            if (checkParamsResult != null) {
                if (checkParamsResult.result) {
                    activity.user!!.account = account
                    activity.userViewModel!!.updateUser(activity.user!!)
                }
            }
            withContext(Dispatchers.Main) {
                activity.dismissWaitDialog()
                if (checkParamsResult != null) {
                    if (checkParamsResult.result) {
                        Toast.makeText(activity, "绑定成功", Toast.LENGTH_SHORT).show()
                        // On any failure the dialog stays open so another number can be entered.
                        telephoneBindDialogFragment.dismiss()
                    } else
                        if (checkParamsResult.code == 10010) {
                            Toast.makeText(activity, "该手机号已单独注册账户，无法绑定，请您重新输入。", Toast.LENGTH_SHORT).show()
                        }
                        else {
                            Toast.makeText(activity, checkParamsResult.message, Toast.LENGTH_SHORT).show()
                        }
                } else {
                    Toast.makeText(activity, "绑定失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
