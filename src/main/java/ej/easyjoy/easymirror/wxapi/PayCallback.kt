/*
 * Keeps one shared payment-result record: registerCallback creates it once under a class lock,
 * callback reads it, and unregisterCallback clears it, leaving callback null.
 */
package ej.easyjoy.easymirror.wxapi

class PayCallback {

    /**
     * Defaults to isPayError until something sets it.
     */
    var isPayState = isPayError
    var orderInfo: String? = null

    companion object {

        const val isPaySuccess = 0
        const val isPayError = 1

        private var payCallback: PayCallback? = null

        fun registerCallback() {
            if (payCallback == null) {
                synchronized(PayCallback::class) {
                    if (payCallback == null) {
                        payCallback = PayCallback()
                    }
                }
            }
        }

        fun unregisterCallback() {
            payCallback = null
        }

        val callback get() = payCallback
    }
}
