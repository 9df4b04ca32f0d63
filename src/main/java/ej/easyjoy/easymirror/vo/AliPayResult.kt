/*
 * Copies resultStatus and the order number from an Alipay payment result map; a null map leaves
 * aliPayResultInfo null.
 */
package ej.easyjoy.easymirror.vo

import org.json.JSONObject

/**
 * Alipay payV2 result map: resultStatus, and result = JSON whose alipay_trade_app_pay_response
 * holds out_trade_no (the order number).
 */
class AliPayResult(rawResult: Map<String, String>?) {
    var aliPayResultInfo: AliPayResultInfo? = null

    init {
        if (rawResult != null) {
            var order: String? = null
            try {
                // Missing, empty or malformed result JSON throws and is swallowed, leaving order
                // null while resultStatus is still kept.
                order = JSONObject(rawResult["result"] ?: "").getJSONObject("alipay_trade_app_pay_response")
                    .getString("out_trade_no")
            } catch (e: Exception) {
            }
            aliPayResultInfo = AliPayResultInfo(rawResult["resultStatus"], order)
        }
    }
}

data class AliPayResultInfo(var resultStatus: String?, var order: String?)
