/*
 * Takes WeChat's payment response and records it. The SDK parses the launching intent and calls
 * onResp, which sets success or error on any pending PayCallback and then closes this activity,
 * which has no screen of its own.
 */
package ej.easyjoy.easymirror.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import ej.easyjoy.easymirror.manager.QuickSignInManager

/**
 * WeChat hands its pay response to <applicationId>.wxapi.WXPayEntryActivity; the state set here is
 * what PayDialogFragment/PayActivity read on resume (and then ask the server).
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there is no API, or the SDK does not accept the intent, onResp will never come, so
        // the activity finishes at once rather than staying open.
        if (QuickSignInManager.wxApi?.handleIntent(intent, this) != true) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        QuickSignInManager.wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Every errCode other than ERR_OK counts as an error, a user cancel included; the
            // assignment is skipped when no callback is set.
            PayCallback.callback?.isPayState =
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) PayCallback.isPaySuccess else PayCallback.isPayError
        }
        finish()
    }
}
