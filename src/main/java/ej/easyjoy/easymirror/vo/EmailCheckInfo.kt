/*
 * Request body naming an email address and the check type.
 */
package ej.easyjoy.easymirror.vo

data class EmailCheckInfo(var email: String?, var type: String)
