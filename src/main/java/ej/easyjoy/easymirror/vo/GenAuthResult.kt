/*
 * Server envelope whose optional result holds a single nullable token.
 */
package ej.easyjoy.easymirror.vo

data class GenAuthResult(
    val success: Boolean = false,
    val code: Int = 0,
    val message: String? = null,
    val deviceIdentify: String? = null,
    val result: GenToken? = null
)

data class GenToken(val token: String? = null)
