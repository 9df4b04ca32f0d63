/*
 * Handles a QQ sign-in reply on the main thread after the wait dialog is closed. Code 1001 asks
 * the user to force sign-in, and a result with no token and no bound account opens the binding
 * screen. Any other result saves the token and ends with result code 2.
 */
package ej.easyjoy.easymirror.user

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast

import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.vo.ThirdSignInResult

import kotlin.jvm.internal.Ref

internal class ToSignInQQResultHandler(private val outer: ToSignInQQHandler,
                                       private val thirdSignInResult: Ref.ObjectRef<ThirdSignInResult?>){
    fun run(){
        outer.activity.dismissWaitDialog()
        if (thirdSignInResult.element != null) {
            if (thirdSignInResult.element?.code == 1001) {
                val forceSignInDialogFragment = ForceSignInDialogFragment()
                forceSignInDialogFragment.isCancelable = false
                forceSignInDialogFragment.setOnConfirmListener(object : ForceSignInDialogFragment.OnConfirmListener{
                    override fun onConfirm() {
                        // Repeats the QQ request with the same authParam and isForce set to 1.
                        outer.activity.toSignInQQ(outer.authParam, 1)
                    }
                })
                forceSignInDialogFragment.show(outer.activity.supportFragmentManager, "force_sign_in")
            } else {
                // When the code is not 1001 and result is null, nothing happens beyond the closed
                // dialog, and no message is shown.
                if (thirdSignInResult.element?.result != null) {
                    if (TextUtils.isEmpty(thirdSignInResult.element?.result!!.token) && !thirdSignInResult.element?.result!!.bindAccount) {
                        val bindIntent = Intent(outer.activity, ThirdAccountBindActivity::class.java)
                        bindIntent.putExtra("third_sign_in_info_key", thirdSignInResult.element?.result)
                        outer.activity.startActivityForResult(bindIntent, 1)
                    } else {
                        DataShare.putString("mirror_user_token_key", thirdSignInResult.element?.result!!.token!!)
                        outer.activity.setResult(2)
                        outer.activity.finish()
                    }
                }
            }
        } else {
            // A null reply only shows a generic QQ failure toast.
            Toast.makeText(outer.activity, "QQ登录失败", Toast.LENGTH_SHORT).show()
        }
    }
}
