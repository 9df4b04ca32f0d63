package ej.easyjoy.easymirror.vo

data class SignInResult(
    var success: Boolean = false,
    var code: Int = 0,
    var message: String? = null,
    var deviceIdentify: String? = null,
    var result: SignInToken = SignInToken()
)

data class SignInToken(var token: String = "", var existBind: Int = 0)
