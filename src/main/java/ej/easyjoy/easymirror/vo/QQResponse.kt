/*
 * QQ identity values: client id, openid and unionid, empty by default.
 */
package ej.easyjoy.easymirror.vo

data class QQResponse(var client_id: String = "", var openid: String = "", var unionid: String = "")
