/*
 * Server envelope for account completion whose result, a token with an account, defaults to an
 * empty holder instead of null.
 */
package ej.easyjoy.easymirror.vo

data class AccountCompleteResult(
    val success: Boolean = false,
    val code: Int = 0,
    val message: String? = null,
    val deviceIdentify: String? = null,
    val result: AccountCompleteToken = AccountCompleteToken(),
    val isEmpty: Boolean = false,
    val errorMessage: String? = null
)

data class AccountCompleteToken(var token: String = "", var account: String? = null)
