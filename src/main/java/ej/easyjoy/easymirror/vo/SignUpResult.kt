/*
 * Sign-up server envelope with an untyped result.
 */
package ej.easyjoy.easymirror.vo

data class SignUpResult(
    val success: Boolean = false,
    val code: Int = 0,
    val message: String? = null,
    val deviceIdentify: String? = null,
    val result: Any? = null
)
