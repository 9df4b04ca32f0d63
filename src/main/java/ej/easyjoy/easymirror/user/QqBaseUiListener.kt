package ej.easyjoy.easymirror.user

import m5.c_2
import m5.e_2

class QqBaseUiListener(private val activity: UserSignInActivity) : c_2 {

    override fun onComplete(result: Any) {
        activity.showWaitDialog()
        activity.toSignInQQ(result, 0)
    }

    fun onWarning(i: Int) {}

    /**
     * Errors and cancellation are ignored, so the user sees no message.
     */
    override fun onError(error: e_2) {}

    override fun onCancel() {}
}
