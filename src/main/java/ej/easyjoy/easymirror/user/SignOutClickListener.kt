/*
 * Confirms sign-out through SignOutDialogFragment. Once the dialog reports success, it removes the
 * signed-in user's local records and forgets the token. The settings listeners test this cleared
 * token with TextUtils.isEmpty and send the next confirm to sign-in.
 */
package ej.easyjoy.easymirror.user

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.easymirror.common.DataShare
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *@Des       退出登录点击监听
 */
internal class SignOutClickListener(private val activity: UserSettingsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        SignOutDialogFragment().apply {
            addSignOutSuccessCallback(object : SignOutDialogFragment.SignOutSuccessCallback{
                override fun success() {
                    // The database deletes run on IO in the activity's lifecycleScope, so they are
                    // cancelled if the activity is destroyed first. userViewModel and userToken
                    // must be non-null here.
                    this@SignOutClickListener.activity.lifecycleScope.launch(Dispatchers.IO) {
                        this@SignOutClickListener.activity.userViewModel!!.deleteUserByToken(this@SignOutClickListener.activity.userToken!!)
                        this@SignOutClickListener.activity.userViewModel!!.deleteUserGoodsByToken(this@SignOutClickListener.activity.userToken!!)
                        // The token is cleared only after both deletes, because they look up rows
                        // by that token. The toast and the field write run on the main thread.
                        withContext(Dispatchers.Main) {
                            DataShare.putString("mirror_user_token_key", "")
                            this@SignOutClickListener.activity.userToken = ""
                            Toast.makeText(this@SignOutClickListener.activity, "已退出登录", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })
        }.show(activity.supportFragmentManager, "sign_out")

    }
}
