/*
 * Mutable holder for one product's sort value, name, icon, package and texts.
 */
package ej.easyjoy.easymirror.user

class OurProduct(
    var sort: Int,
    var name: String?,
    var icon: String?,
    var packageName: String?,
    var introduction: String?,
    var content: String?
)
