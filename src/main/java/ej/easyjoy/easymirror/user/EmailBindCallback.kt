/*
 * Handles the email dialog's bind request. It shows a wait dialog and calls bindEmail on IO within
 * the activity's lifecycle scope, so the work is cancelled if the activity is destroyed. On
 * success it writes the new email into the cached user and persists it. It then returns to Main to
 * hide the wait dialog and report the result. A successful bind also hides the email check view,
 * closes the dialog and opens a non-cancelable first sign-up dialog for the same user.
 */
package ej.easyjoy.easymirror.user

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.easymirror.vo.UpdateEmailInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmailBindCallback constructor(
    private val activity: UserInfoActivity,
    private val emailBindDialogFragment: EmailBindDialogFragment
) : EmailBindDialogFragment.BindCallback {

    override fun bind(email: String, password: String?) {
        // Without a password the binding is verified by the other type
        val verificationType = if (TextUtils.isEmpty(password)) 1 else 0
        activity.showWaitDialog()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // A null result is treated as failure and gets a generic toast, while a false result
            // shows the server's message.
            val checkParamsResult = activity.bindEmail(UpdateEmailInfo(email, password, verificationType))
            if (checkParamsResult != null) {
                if (checkParamsResult.result) {
                    // The local user changes only after the server accepts, and this assumes
                    // activity.user is already loaded.
                    activity.user!!.email = email
                    activity.userViewModel!!.updateUser(activity.user!!)
                }
            }
            withContext(Dispatchers.Main) {
                activity.dismissWaitDialog()
                if (checkParamsResult != null) {
                    if (checkParamsResult.result) {
                        Toast.makeText(activity, "邮箱更新成功", Toast.LENGTH_SHORT).show()
                        activity.binding.emailCheckView.visibility = View.GONE
                        emailBindDialogFragment.dismiss()

                        val signUpDialog = FistSignUpDialogFragment()
                        // Not cancelable, so the user cannot dismiss it with back or an outside
                        // tap.
                        signUpDialog.isCancelable = false
                        signUpDialog.setUser(activity.user!!)
                        signUpDialog.show(activity.supportFragmentManager, "first_sign_up")
                    } else {
                        Toast.makeText(activity, checkParamsResult.message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(activity, "邮箱更新失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
