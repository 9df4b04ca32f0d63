/*
 * Receives WeChat callback intents, passes them to the SDK's handleIntent, and reacts to a
 * successful authorization by posting the code to the server on an IO coroutine. The answer is
 * handled on the main thread, which shows a forced-sign-in prompt, opens the bind screen, stores
 * the token, or shows a toast. Every path except the prompt finishes the activity.
 */
package ej.easyjoy.easymirror.wxapi

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import ej.easyjoy.easymirror.BaseActivity
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.manager.GlobalInfoManager
import ej.easyjoy.easymirror.manager.QuickSignInManager
import ej.easyjoy.easymirror.net.NetManager
import ej.easyjoy.easymirror.user.ForceSignInDialogFragment
import ej.easyjoy.easymirror.user.ThirdAccountBindActivity
import ej.easyjoy.easymirror.vo.ThirdSignInResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * WeChat delivers the sign-in response (SendAuth.Resp) here. Its code goes to the company server
 * (thirdQuickLogin); a bound identity signs in, an unbound one goes to ThirdAccountBindActivity.
 */
class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // wxApi must already be set by QuickSignInManager; handleIntent then calls onReq or onResp
        // on this activity.
        QuickSignInManager.wxApi!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so getIntent returns the newest callback rather than the one that started the
        // activity.
        setIntent(intent)
        QuickSignInManager.wxApi!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        // Cancelled or denied logins and any response other than an auth response simply close the
        // activity.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            toSignIn(resp.code, 0)
        } else {
            finish()
        }
    }

    private fun toSignIn(code: String, isForce: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            // execute() blocks, which is why this runs on Dispatchers.IO; a thrown error or an
            // empty body both end as null.
            val result: ThirdSignInResult? = try {
                NetManager.userHttpService.userThirdLogin(
                    GlobalInfoManager.getInstance().getGlobalParams(this@WXEntryActivity), code, "wechat", isForce
                ).execute().body()
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) {
                val state = result?.result
                if (result == null) {
                    Toast.makeText(this@WXEntryActivity, "微信登录失败", Toast.LENGTH_SHORT).show()
                    finish()
                } else if (result.code == 1001) {
                    val fragment = ForceSignInDialogFragment()
                    fragment.isCancelable = false
                    fragment.setOnConfirmListener(object : ForceSignInDialogFragment.OnConfirmListener {
                        override fun onConfirm() {
                            toSignIn(code, 1)
                        }
                    })
                    fragment.show(supportFragmentManager, "force_sign_in")
                } else if (state != null && TextUtils.isEmpty(state.token) && !state.bindAccount) {
                    val bindIntent = Intent(this@WXEntryActivity, ThirdAccountBindActivity::class.java)
                    bindIntent.putExtra("third_sign_in_info_key", state)
                    startActivity(bindIntent)
                    finish()
                } else if (state != null && !TextUtils.isEmpty(state.token)) {
                    DataShare.putString("mirror_user_token_key", state.token!!)
                    finish()
                } else {
                    Toast.makeText(this@WXEntryActivity, result.message, Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }
    }
}
