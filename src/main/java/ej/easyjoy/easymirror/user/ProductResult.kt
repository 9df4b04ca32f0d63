/*
 * Response holder: success flag, code, optional texts, product list.
 */
package ej.easyjoy.easymirror.user

class ProductResult (
    var success: Boolean,
    var code: Int,
    var message: String?,
    var deviceIdentify: String?,
    var result: List<OurProduct>
)
