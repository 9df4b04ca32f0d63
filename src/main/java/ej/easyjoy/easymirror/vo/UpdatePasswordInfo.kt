/*
 * Request body setting a new password twice, with an optional old password and a type.
 */
package ej.easyjoy.easymirror.vo

data class UpdatePasswordInfo(
    var oldPassword: String?,
    var password: String,
    var password2: String,
    var type: Int
)
