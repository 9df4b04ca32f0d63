/*
 * Mutable server envelope whose result is a boolean, false by default.
 */
package ej.easyjoy.easymirror.vo

data class CheckParamsResult(
    var success: Boolean = false,
    var code: Int = 0,
    var message: String? = null,
    var deviceIdentify: String? = null,
    var result: Boolean = false
)
