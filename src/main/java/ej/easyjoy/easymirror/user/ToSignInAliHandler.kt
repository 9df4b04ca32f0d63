/*
 * Decides what the sign-in screen does after an Alipay sign-in request has returned. run belongs
 * on the main thread, after the caller has put the server reply in the shared Ref holder. It
 * closes the wait dialog and then takes one path: a choice dialog when the phone number is tied to
 * another Alipay account, a forced sign-in dialog for code 1001, the account binding screen, or
 * saving the token and closing the activity.
 */
package ej.easyjoy.easymirror.user

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast

import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.vo.ThirdSignInResult

import kotlin.jvm.internal.Ref

/**
 * Each dialog listener is built with this handler, which gives it access to activity, authCode and
 * thirdUserId.
 */
class ToSignInAliHandler(val activity: UserSignInActivity,
                                  val thirdSignInResult: Ref.ObjectRef<ThirdSignInResult?>, val authCode: String,
                                  val thirdUserId: String) {
    fun run(){
        activity.dismissWaitDialog()
        if (thirdSignInResult.element != null) {
            if (thirdSignInResult.element!!.result != null && thirdSignInResult.element!!.result?.otherAli!!) {
                val tipsDialogFragment = TipsDialogFragment()
                tipsDialogFragment.setTitle("提示")
                tipsDialogFragment.setMessage("您的手机号码已经绑定了其他支付宝账号，请问您想新建一个账号还是更新绑定关系？")
                tipsDialogFragment.setOnCancelClickListener("新建账号",
                    ThirdAccountBindCancelListener(this))
                tipsDialogFragment.setOnConfirmClickListener("更新绑定",
                    ThirdSignInConfirmListener(this))
                tipsDialogFragment.show(activity.supportFragmentManager, "ali_account_update")
            } else {
                if (thirdSignInResult.element!!.code == 1001) {
                    val forceSignInDialogFragment = ForceSignInDialogFragment()
                    forceSignInDialogFragment.isCancelable = false
                    forceSignInDialogFragment.setOnConfirmListener(ForceThirdSignInListener(this))
                    forceSignInDialogFragment.show(activity.supportFragmentManager, "force_sign_in")
                } else {
                    if (thirdSignInResult.element!!.result != null) {
                        // With no token and no bound account, the user must link an account first,
                        // so the result goes to ThirdAccountBindActivity with request code 1;
                        // otherwise the token is saved and the activity ends with result code 2.
                        if (TextUtils.isEmpty(thirdSignInResult.element!!.result!!.token) && !thirdSignInResult.element!!.result!!.bindAccount) {
                            val bindIntent = Intent(activity, ThirdAccountBindActivity::class.java)
                            bindIntent.putExtra("third_sign_in_info_key", thirdSignInResult.element!!.result)
                            activity.startActivityForResult(bindIntent, 1)
                        } else {
                            DataShare.putString("mirror_user_token_key", thirdSignInResult.element!!.result!!.token!!)
                            activity.setResult(2)
                            activity.finish()
                        }
                    } else {
                        Toast.makeText(activity, thirdSignInResult.element!!.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else {
            // A null reply only shows a generic Alipay failure toast.
            Toast.makeText(activity, "支付宝登录失败", Toast.LENGTH_SHORT).show()
        }
    }
}
