package ej.easyjoy.easymirror.vo

data class GenAuthResult(
    var success: Boolean = false,
    var code: Int = 0,
    var message: String? = null,
    var deviceIdentify: String? = null,
    var result: GenToken? = null
)

data class GenToken(var token: String? = null)
