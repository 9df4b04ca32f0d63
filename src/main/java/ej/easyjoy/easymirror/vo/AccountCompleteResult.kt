package ej.easyjoy.easymirror.vo

data class AccountCompleteResult(
    var success: Boolean = false,
    var code: Int = 0,
    var message: String? = null,
    var deviceIdentify: String? = null,
    var result: AccountCompleteToken = AccountCompleteToken(),
    var isEmpty: Boolean = false,
    var errorMessage: String? = null
)

data class AccountCompleteToken(var token: String = "", var account: String? = null)
