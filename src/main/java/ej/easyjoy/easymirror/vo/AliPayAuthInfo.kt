/*
 * Server envelope with success, code, message and a plain string result.
 */
package ej.easyjoy.easymirror.vo

data class AliPayAuthInfo(
    val success: Boolean = false,
    val code: Int = 0,
    val message: String? = null,
    val deviceIdentify: String? = null,
    val result: String? = null
)
