/*
 * Request body: which goods id to order and by which pay type.
 */
package ej.easyjoy.easymirror.vo

data class OrderRequest(var goodsId: Int, var payType: String)
