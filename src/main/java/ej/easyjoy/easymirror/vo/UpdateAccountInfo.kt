/*
 * Request body changing the account, with its type, password and verification type.
 */
package ej.easyjoy.easymirror.vo

data class UpdateAccountInfo(
    var account: String,
    var type: Int,
    var password: String?,
    var verificationType: Int
)
