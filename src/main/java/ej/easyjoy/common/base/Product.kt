package ej.easyjoy.common.base

/**
 * One recommended app. iconRes is a bundled picture (0 when the icon comes from the icon URL).
 */
class Product(
    var sort: Int,
    var iconRes: Int,
    var icon: String?,
    var name: String?,
    var introduction: String?,
    var content: String?,
    var packageName: String?
)
