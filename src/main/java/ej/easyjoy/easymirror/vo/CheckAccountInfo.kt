/*
 * Request body pairing an account with its token for a check.
 */
package ej.easyjoy.easymirror.vo

data class CheckAccountInfo(var account: String?, var token: String?)
