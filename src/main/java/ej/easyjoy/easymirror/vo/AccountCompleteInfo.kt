/*
 * Request body carrying an account with a password and its repeated entry.
 */
package ej.easyjoy.easymirror.vo

data class AccountCompleteInfo(var account: String?, var password: String?, var password2: String?)
