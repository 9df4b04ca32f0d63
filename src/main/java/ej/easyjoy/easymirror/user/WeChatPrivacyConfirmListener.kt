/*
 * Ticks the privacy checkbox on confirm and sends the same SendAuth user-info request as
 * WeChatLoginClickListener, so sign-in continues without a second tap.
 */
package ej.easyjoy.easymirror.user

import com.tencent.mm.opensdk.modelmsg.SendAuth
import ej.easyjoy.easymirror.manager.QuickSignInManager

class WeChatPrivacyConfirmListener(private val activity: UserSignInActivity) : PrivacyConfirmDialogFragment.OnConfirmListener {
    override fun onClick() {
        activity.binding.privacyConfirmButton.isChecked = true
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        QuickSignInManager.wxApi!!.sendReq(req)
    }
}
