/*
 * Checks whether the signed-in account is complete, then routes to one of three account actions
 * chosen by `state`. `checkAccountPassword` runs on the caller's dispatcher, and the rest switches
 * to Main for UI work. When the check result's `result.isEmpty()` is true, an
 * `AccountCompleteDialogFragment` is shown first. Confirming it launches `accountComplete` on IO
 * and, on success, runs the same `state` action. Otherwise the action runs at once. A null result
 * at either stage is shown as a network-error toast.
 */
package ej.easyjoy.easymirror.user

import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * `state` 0 binds a telephone, 1 binds an email and 2 opens the password update view; any other
 * value does nothing beyond dismissing the wait dialog.
 */
suspend fun checkAccountCompleted(activity: UserInfoActivity, state: Int) {
    val checkAccountCompleteResult = activity.checkAccountPassword()
    withContext(Dispatchers.Main) {
        // Dismissed before any branch, so every outcome, including a null result, clears the wait
        // dialog started by the caller.
        activity.dismissWaitDialog()
        if (checkAccountCompleteResult != null) {
            if (checkAccountCompleteResult.result.isEmpty()) {
                // 弹窗，完善账户
                val accountCompleteDialogFragment = AccountCompleteDialogFragment()
                // Prefills the dialog only for a non-empty account, which is what makes the
                // following `!!` hold.
                if (!TextUtils.isEmpty(checkAccountCompleteResult.result.account)) {
                    accountCompleteDialogFragment.setTelephone(checkAccountCompleteResult.result.account!!)
                }
                accountCompleteDialogFragment.setOnConfirmListener(object :
                    AccountCompleteDialogFragment.OnConfirmListener {
                    override fun onConfirm(tel: String, password: String) {
                        // A new wait dialog covers the second request, because the first one was
                        // already dismissed above.
                        activity.showWaitDialog()
                        activity.lifecycleScope.launch(
                            Dispatchers.IO,
                            block = {
                                val accountCompleteResult = activity.accountComplete(tel, password)
                                withContext(Dispatchers.Main) {
                                    activity.dismissWaitDialog()
                                    if (accountCompleteResult != null) {
                                        // Here `isEmpty` true is the success path; false falls
                                        // through to the result's own `errorMessage` toast.
                                        if (accountCompleteResult.isEmpty) {
                                            when (state) {
                                                0 -> {
                                                    // 绑定手机号
                                                    accountCompleteResult.result.account =
                                                        tel
                                                    // Safe call: with a null `user`, the activity's copy
                                                    // is silently not updated, but `bindTel` still runs.
                                                    activity.user?.account =
                                                        tel
                                                    activity.bindTel()
                                                }
                                                1 -> {
                                                    // 绑定邮箱
                                                    activity.bindEmail()
                                                }
                                                2 -> {
                                                    // 重设密码
                                                    activity.showUpdatePasswordView()
                                                }
                                            }
                                        } else {
                                            Toast.makeText(
                                                activity, accountCompleteResult.errorMessage,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    } else {
                                        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            })
                    }
                })
                accountCompleteDialogFragment.show(
                    activity.supportFragmentManager,
                    "account_complete"
                )
            } else {
                // Account already complete, so the action runs without the dialog.
                when (state) {
                    0 -> {
                        // 绑定手机号
                        activity.bindTel()
                    }
                    1 -> {
                        // 绑定邮箱
                        activity.bindEmail()
                    }
                    2 -> {
                        // 重设密码
                        activity.showUpdatePasswordView()
                    }
                }
            }
        } else {
            Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show()
        }
    }
}
