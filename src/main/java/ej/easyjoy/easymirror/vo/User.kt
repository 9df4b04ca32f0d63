/*
 * Room entity for the users table keyed by userId, holding the session token and profile fields
 * such as name, sex, birthday, blood type and region codes.
 */
package ej.easyjoy.easymirror.vo

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "users")
data class User(
    @PrimaryKey var userId: String = "",
    var token: String? = null,
    var nickname: String? = null,
    var account: String? = null,
    var headImg: String? = null,
    var email: String? = null,
    var emailCheck: Int? = null,
    var name: String? = null,
    var sex: String? = null,
    var bloodType: String? = null,
    var birthday: String? = null,
    var provinceCode: String? = null,
    var cityCode: String? = null,
    var areaCode: String? = null
)
