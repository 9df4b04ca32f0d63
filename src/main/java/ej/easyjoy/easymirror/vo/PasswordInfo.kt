/*
 * Request body with the old password, the new one and its repetition.
 */
package ej.easyjoy.easymirror.vo

data class PasswordInfo(var oldPassword: String?, var password: String?, var password2: String?)
