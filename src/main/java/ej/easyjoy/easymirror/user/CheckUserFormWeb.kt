/*
 * Suspend helpers that sync the signed-in user from the server into UserViewModel storage.
 * checkUserFormWeb fetches the user by token, stores the user and the token, then calls
 * checkUserGoodsFormWeb to refresh the goods rows. checkVip applies the VIP rule to one goods row
 * locally, and checkAccountPassword asks the server whether the account behind the stored token is
 * complete. The Retrofit calls here use execute(), so they block the calling thread.
 */
package ej.easyjoy.easymirror.user

import android.content.Context
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.manager.GlobalInfoManager
import ej.easyjoy.easymirror.net.NetManager
import ej.easyjoy.easymirror.vo.CheckAccountCompleteResult
import ej.easyjoy.easymirror.vo.User
import ej.easyjoy.easymirror.vo.UserGoods
import java.text.SimpleDateFormat
import java.util.Locale

// The signed-in user and their goods rows refreshed from the server, and the checks on them, for
// every screen that keeps them.

/**
 * If the request throws, the token is returned unchanged, so a network failure keeps the
 * session. If the server gives no user, the local user is deleted and "" is returned.
 * Otherwise the user is stored, their goods are refreshed and the token is returned.
 */
suspend fun checkUserFormWeb(context: Context, userViewModel: UserViewModel, token: String): String? {
    val data = try {
        NetManager.userHttpService.getUserInfo(
            token, GlobalInfoManager.getInstance().getGlobalParams(context)
        ).execute().body()
    } catch (e: Exception) {
        // Any exception, whether from the network or from parsing, leaves the stored user alone.
        return token
    }
    // Retrofit gives a null body for a non-2xx response, so a server error also deletes the local
    // user here.
    if (data == null || data.result == null) {
        userViewModel.deleteUserByToken(token)
        return ""
    }
    val user = data.result!!
    // The user from the server is stored with the token that was used to fetch it.
    user.token = token
    DataShare.putString("mirror_user_token_key", token)
    // The user id, not the token, decides between an update and an insert.
    if (userViewModel.getUserByUserId(user.userId) != null) {
        userViewModel.updateUser(user)
    } else {
        userViewModel.addUser(user)
    }
    checkUserGoodsFormWeb(context, userViewModel, token, user)
    return user.token
}

/**
 * A failed request, a null body or an empty list leaves stored goods untouched. Each item is
 * stamped with the user's token and id before it is inserted.
 */
suspend fun checkUserGoodsFormWeb(context: Context, userViewModel: UserViewModel, token: String, user: User) {
    val userGoodsList = try {
        val data = NetManager.subscribeHttpService.getUserGoodsInfo(
            token, GlobalInfoManager.getInstance().getGlobalParams(context),
            "F6807C0285AAFE324EE4E821027E40AE"
        ).execute().body()
        // A null body throws here and is caught, giving the same null as a failed request.
        data!!.result
    } catch (e: Exception) {
        null
    }
    if (userGoodsList != null && userGoodsList.isNotEmpty()) {
        for (userGoods in userGoodsList) {
            userGoods.token = user.token
            userGoods.userId = user.userId
        }
        userViewModel.addUserGoods(userGoodsList)
    }
}

/** The VIP rule: a row whose status is not 0 and, for status 1, not past its end. */
fun checkVip(goods: UserGoods?): Boolean {
    if (goods == null || goods.status == 0) return false
    // Fixed-width, zero-padded fields make string order match time order, so the end time can be
    // compared as text; month 09 sorts before month 10 because both have two digits.
    val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(System.currentTimeMillis())
    // For status 1, a null end time throws at the !!.
    if (goods.status == 1 && goods.effictEndTime!! < now) return false
    return true
}

/** Whether the signed-in account still needs a phone and password. Blocking; null when the request fails. */
fun Context.checkAccountPassword(): CheckAccountCompleteResult? {
    return try {
        NetManager.userHttpService.checkAccountPassword(
            GlobalInfoManager.getInstance().getGlobalParams(this), DataShare.getString("mirror_user_token_key", "")
        ).execute().body()
    } catch (e: Exception) {
        null
    }
}
