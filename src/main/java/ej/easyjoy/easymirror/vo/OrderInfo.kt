/*
 * Order answer: the order number, the app, partner, prepay, package, nonce, timestamp and sign
 * values, and a body text.
 */
package ej.easyjoy.easymirror.vo

data class OrderInfo(
    var orderNo: String = "",
    var appId: String? = null,
    var partnerId: String? = null,
    var prepayId: String? = null,
    var packageValue: String? = null,
    var nonceStr: String? = null,
    var timeStamp: String? = null,
    var sign: String? = null,
    var body: String? = null
)
