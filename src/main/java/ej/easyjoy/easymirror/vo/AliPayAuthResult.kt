/*
 * Pulls resultStatus, auth_code and user_id out of an Alipay authorization result map, keeping
 * authCode only for status 9000.
 */
package ej.easyjoy.easymirror.vo

/**
 * Alipay authV2 result map: resultStatus 9000 with result "...&auth_code=X&user_id=Y..." is a granted auth.
 */
class AliPayAuthResult(rawResult: Map<String, String>?) {
    var resultStatus: String? = null
    var authCode: String? = null
    var userId: String? = null

    init {
        resultStatus = rawResult?.get("resultStatus")
        rawResult?.get("result")?.split("&")?.forEach {
            // limit 2 keeps any '=' inside a value; surrounding double quotes are trimmed, so
            // auth_code="A1" yields A1.
            val pair = it.split("=", limit = 2)
            if (pair.size == 2) {
                when (pair[0]) {
                    "auth_code" -> authCode = pair[1].trim('"')
                    "user_id" -> userId = pair[1].trim('"')
                }
            }
        }
        if (resultStatus != "9000") authCode = null
    }
}
