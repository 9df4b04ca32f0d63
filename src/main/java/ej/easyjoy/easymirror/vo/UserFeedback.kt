/*
 * Feedback text plus optional email, QQ, phone and WeChat contacts.
 */
package ej.easyjoy.easymirror.vo

data class UserFeedback(
    var content: String?,
    var email: String?,
    var qq: String?,
    var telephone: String?,
    var wechat: String?
)
