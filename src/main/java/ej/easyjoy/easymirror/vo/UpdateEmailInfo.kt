/*
 * Request body changing the email, with password and verification type.
 */
package ej.easyjoy.easymirror.vo

data class UpdateEmailInfo(var email: String, var password: String?, var verificationType: Int)
