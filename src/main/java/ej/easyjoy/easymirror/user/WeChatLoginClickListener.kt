/*
 * Handles a tap on WeChat sign-in. If the privacy checkbox is unticked, it shows the
 * non-cancelable privacy dialog. Otherwise it sends a SendAuth request for the user-info scope
 * through QuickSignInManager's API.
 */
package ej.easyjoy.easymirror.user

import android.view.View
import com.tencent.mm.opensdk.modelmsg.SendAuth
import ej.easyjoy.easymirror.manager.QuickSignInManager

class WeChatLoginClickListener(private val activity: UserSignInActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!activity.binding.privacyConfirmButton.isChecked) {
            val fragment = PrivacyConfirmDialogFragment()
            fragment.isCancelable = false
            fragment.setOnConfirmListener(WeChatPrivacyConfirmListener(activity))
            fragment.show(activity.supportFragmentManager, "privacy_dialog")
        } else {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            // wxApi must be set before this tap, or the non-null assertion throws.
            QuickSignInManager.wxApi!!.sendReq(req)
        }
    }
}
