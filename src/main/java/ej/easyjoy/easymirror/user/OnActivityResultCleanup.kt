/*
 * Deletes the stored user and user-goods records for the saved token on the caller's dispatcher.
 * Then, on Main, it shows a password-changed toast, clears the token and finishes the activity.
 */
package ej.easyjoy.easymirror.user

import android.widget.Toast
import ej.easyjoy.easymirror.common.DataShare
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun clearUserAndFinish(activity: UserInfoActivity) {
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
    withContext(Dispatchers.Main) {
        Toast.makeText(activity, "密码修改成功，请重新登录", Toast.LENGTH_SHORT).show()
        DataShare.putString("mirror_user_token_key", "")
        activity.finish()
    }
}
