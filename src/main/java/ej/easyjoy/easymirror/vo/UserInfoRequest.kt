/*
 * Profile update body: nickname, name, birthday, sex, blood type, region codes, address and head
 * image.
 */
package ej.easyjoy.easymirror.vo

data class UserInfoRequest(
    var nickname: String?,
    var name: String?,
    var birthday: String?,
    var sex: String?,
    var bloodType: String?,
    var provinceCode: String?,
    var cityCode: String?,
    var areaCode: String?,
    var address: String?,
    var headImg: String?
)
