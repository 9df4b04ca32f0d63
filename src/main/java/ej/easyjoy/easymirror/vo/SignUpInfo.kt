/*
 * Sign-up request: account, password twice, and an optional third-party identity.
 */
package ej.easyjoy.easymirror.vo

data class SignUpInfo(
    var account: String?,
    var password: String?,
    var password2: String?,
    var thirdUserId: String?,
    var thirdUserType: String?
)
