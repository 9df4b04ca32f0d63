/*
 * Server envelope telling whether an account still lacks its details; isEmpty() gives Java callers
 * that name for the empty flag.
 */
package ej.easyjoy.easymirror.vo

data class CheckAccountCompleteResult(
    val success: Boolean = false,
    val code: Int = 0,
    val message: String? = null,
    val deviceIdentify: String? = null,
    val result: AccountState = AccountState()
)

/**
 * empty is true while the account has no phone/password yet.
 */
data class AccountState(var account: String? = null, var empty: Boolean = false) {
    fun isEmpty(): Boolean = empty
}
