/*
 * Server envelope for sign-in whose result holds a token and an existBind flag, both with
 * defaults.
 */
package ej.easyjoy.easymirror.vo

data class SignInResult(
    val success: Boolean = false,
    val code: Int = 0,
    val message: String? = null,
    val deviceIdentify: String? = null,
    val result: SignInToken = SignInToken()
)

data class SignInToken(val token: String = "", val existBind: Int = 0)
