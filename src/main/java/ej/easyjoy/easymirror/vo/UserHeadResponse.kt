/*
 * Server envelope carrying a url field instead of a result.
 */
package ej.easyjoy.easymirror.vo

data class UserHeadResponse(
    val success: Boolean = false,
    val code: Int = 0,
    val message: String? = null,
    val deviceIdentify: String? = null,
    val url: String? = null
)
