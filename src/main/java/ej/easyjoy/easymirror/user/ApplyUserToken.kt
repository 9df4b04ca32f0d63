/*
 * Saves a non-empty token to userToken and shared storage; null or empty input changes nothing.
 */
package ej.easyjoy.easymirror.user

import android.text.TextUtils
import ej.easyjoy.easymirror.common.DataShare

fun UserSettingsActivity.applyUserToken(token: String?) {
    if (!TextUtils.isEmpty(token)) {
        userToken = token!!
        DataShare.putString("mirror_user_token_key", token)
    }
}
