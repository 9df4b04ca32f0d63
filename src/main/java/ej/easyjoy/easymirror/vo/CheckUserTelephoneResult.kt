package ej.easyjoy.easymirror.vo

data class CheckUserTelephoneResult(
    var success: Boolean = false,
    var code: Int = 0,
    var message: String? = null,
    var deviceIdentify: String? = null,
    var result: TelephoneState? = null
)

data class TelephoneState(@get:JvmName("getIsSelf") var isSelf: Int = -1) {
    fun isSelf(): Int = isSelf
}
