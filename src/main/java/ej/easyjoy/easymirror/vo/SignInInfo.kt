/*
 * Sign-in request by password or third-party identity, with force and rebind flags.
 */
package ej.easyjoy.easymirror.vo

data class SignInInfo(
    var account: String?,
    var password: String?,
    var thirdUserId: String?,
    var thirdUserType: String?,
    var force: Int,
    var updateBind: Int
)
