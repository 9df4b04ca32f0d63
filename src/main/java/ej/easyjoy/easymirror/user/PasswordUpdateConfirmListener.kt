/*
 * A confirm handler for the password update dialog. It shows a wait dialog and calls
 * activity.updatePassword on the IO dispatcher. On success it deletes the cached user and goods
 * rows, clears the stored token and finishes the activity. Failures show a toast and leave the
 * dialog open.
 */
package ej.easyjoy.easymirror.user

import android.text.TextUtils
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.vo.UpdatePasswordInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

/**
 * The dialog is reached through a Ref holder, so its element must be set before a successful
 * result arrives, or the !! throws.
 */
class PasswordUpdateConfirmListener(
    private val activity: UserInfoActivity,
    private val passwordUpdateDialogFragment: Ref.ObjectRef<PasswordUpdateDialogFragment>
) : PasswordUpdateDialogFragment.OnConfirmListener{
    override fun onClick(oldPassword: String?, password: String) {
        // Verify type 1 is used when no old password was entered
        val update = if (TextUtils.isEmpty(oldPassword)) {
            // Sent as the last field of UpdatePasswordInfo.
            1
        } else {
            0
        }
        activity.showWaitDialog()
        // The request and the row deletions run on the IO dispatcher, off the main thread; every
        // view and toast step switches back to Main below.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // The new password fills both the second and third fields.
            val result = activity.updatePassword(
                UpdatePasswordInfo(
                    oldPassword,
                    password,
                    password,
                    update
                )
            )
            // Cached user and goods rows are deleted by the stored token, so this must run before
            // the token is cleared below.
            if (result?.result == true) {
                activity.userViewModel!!.deleteUserByToken(
                    DataShare.getString(
                        "mirror_user_token_key",
                        ""
                    )!!
                )
                activity.userViewModel!!.deleteUserGoodsByToken(
                    DataShare.getString(
                        "mirror_user_token_key",
                        ""
                    )!!
                )
            }
            withContext(Dispatchers.Main) {
                // The wait dialog closes on every outcome, including a null result.
                activity.dismissWaitDialog()
                // A returned failure shows the server message; a null result shows a fixed text.
                result?.let {
                    if (it.result) {
                        // Only a successful result dismisses the password dialog; on failure it
                        // stays open for another try.
                        passwordUpdateDialogFragment.element!!.dismiss()
                        // Clearing the token and finishing the screen force a fresh login with the
                        // new password.
                        DataShare.putString(
                            "mirror_user_token_key",
                            ""
                        )
                        Toast.makeText(
                            activity,
                            "密码修改成功，请重新登录",
                            Toast.LENGTH_SHORT
                        ).show()
                        // finish runs after the token is cleared and the toast is queued, so the
                        // message still shows as the screen closes.
                        activity.finish()
                    } else {
                        Toast.makeText(
                            activity,
                            it.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } ?: run {
                    Toast.makeText(
                        activity,
                        "绑定失败",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

}
