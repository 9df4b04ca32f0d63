/*
 * Receives QQ login callbacks, and only a completed login does anything: it shows the wait dialog
 * and passes the raw result to the activity's QQ sign-in.
 */
package ej.easyjoy.easymirror.user

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

class QqBaseUiListener(private val activity: UserSignInActivity) : IUiListener {

    override fun onComplete(result: Any) {
        activity.showWaitDialog()
        activity.toSignInQQ(result, 0)
    }

    override fun onWarning(code: Int) {}

    override fun onError(error: UiError) {}

    override fun onCancel() {}
}
