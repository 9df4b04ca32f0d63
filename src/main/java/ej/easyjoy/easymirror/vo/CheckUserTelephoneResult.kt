/*
 * Server envelope carrying an isSelf integer, -1 until set.
 */
package ej.easyjoy.easymirror.vo

data class CheckUserTelephoneResult(
    val success: Boolean = false,
    val code: Int = 0,
    val message: String? = null,
    val deviceIdentify: String? = null,
    val result: TelephoneState? = null
)

/**
 * JvmName moves the property getter so it does not clash with isSelf().
 */
data class TelephoneState(@get:JvmName("getIsSelf") var isSelf: Int = -1) {
    fun isSelf(): Int = isSelf
}
