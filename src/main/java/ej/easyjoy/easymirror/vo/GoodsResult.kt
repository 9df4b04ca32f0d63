/*
 * Server envelope whose result is a nullable list of goods.
 */
package ej.easyjoy.easymirror.vo

data class GoodsResult(
    val success: Boolean = false,
    val code: Int = 0,
    val message: String? = null,
    val deviceIdentify: String? = null,
    val result: List<Goods>? = null
)
