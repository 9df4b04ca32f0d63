/*
 * Reacts on the main thread to a Gen sign-in reply. It closes the wait dialog, then saves the
 * token and ends the activity with result code 2, asks to force sign-in on code 1001, or reports
 * failure.
 */
package ej.easyjoy.easymirror.user

import android.text.TextUtils
import android.widget.Toast

import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.vo.GenAuthResult

import kotlin.jvm.internal.Ref

internal class ToSignInGenResultHandler(private val outer: ToSignInGenHandler, private val genAuthResult: Ref.ObjectRef<GenAuthResult?>) {
    fun run(){
        outer.activity.dismissWaitDialog()
        if (genAuthResult.element != null) {
            if (genAuthResult.element?.code == 1001) {
                val forceSignInDialogFragment = ForceSignInDialogFragment()
                forceSignInDialogFragment.isCancelable = false
                forceSignInDialogFragment.setOnConfirmListener(object : ForceSignInDialogFragment.OnConfirmListener{
                    override fun onConfirm() {
                        // Retries with isForce 1 and isAgain true, so if that attempt still yields
                        // no token, the genLogin fallback below runs instead of a toast.
                        outer.activity.toSignInGen(outer.genToken, 1, true)
                    }

                })
                forceSignInDialogFragment.show(outer.activity.supportFragmentManager, "force_sign_in")
            } else {
                val token = genAuthResult.element?.result?.token
                if (!TextUtils.isEmpty(token)) {
                    DataShare.putString("mirror_user_token_key", genAuthResult.element?.result?.token!!)
                    outer.activity.setResult(2)
                    outer.activity.finish()
                } else {
                    // Only a forced retry reaches genLogin(false, 1); a first attempt without a
                    // token shows the server message.
                    if (outer.isAgain) {
                        outer.activity.genLogin(false, 1)
                    } else {
                        Toast.makeText(outer.activity, genAuthResult.element!!.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else {
            Toast.makeText(outer.activity, "登录失败", Toast.LENGTH_SHORT).show()
        }
    }
}
