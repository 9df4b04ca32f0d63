package ej.easyjoy.easymirror.vo

data class CheckAccountCompleteResult(
    var success: Boolean = false,
    var code: Int = 0,
    var message: String? = null,
    var deviceIdentify: String? = null,
    var result: AccountState = AccountState()
)

/**
 * empty is true while the account has no phone/password yet.
 */
data class AccountState(var account: String? = null, var empty: Boolean = false) {
    fun isEmpty(): Boolean = empty
}
