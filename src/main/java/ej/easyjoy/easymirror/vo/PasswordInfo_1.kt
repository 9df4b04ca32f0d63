package ej.easyjoy.easymirror.vo

data class PasswordInfo_1(
    var type: Int,
    var account: String?,
    var code: String?,
    var password: String?,
    var password2: String?
)
