/*
 * Request body resetting a password by type, account and verification code.
 */
package ej.easyjoy.easymirror.vo

data class ResetPasswordInfo(
    var type: Int,
    var account: String?,
    var code: String?,
    var password: String?,
    var password2: String?
)
