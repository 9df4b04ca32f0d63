/*
 * Mutable server envelope whose boolean result answers the email check.
 */
package ej.easyjoy.easymirror.vo

data class EmailCheckResult(
    var success: Boolean = false,
    var code: Int = 0,
    var message: String? = null,
    var deviceIdentify: String? = null,
    var result: Boolean = false
)
