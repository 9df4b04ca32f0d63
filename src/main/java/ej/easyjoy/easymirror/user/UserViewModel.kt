/*
 * Gives screens one entry point to stored users and their purchased goods, passing each call
 * straight to UserRepo for User records and to SubscribeRepo for UserGoods records. The suspend
 * functions do one-off reads and writes and must be called from a coroutine, while the observe
 * functions return LiveData that the repositories keep updated. Records are looked up by token,
 * user id or goods id.
 */
package ej.easyjoy.easymirror.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import ej.easyjoy.easymirror.repo.SubscribeRepo
import ej.easyjoy.easymirror.repo.UserRepo
import ej.easyjoy.easymirror.vo.User
import ej.easyjoy.easymirror.vo.UserGoods

/**
 * Both repositories default to their shared instances from get(), and other instances can be
 * passed in to replace them.
 */
class UserViewModel(
    private val userRepo: UserRepo = UserRepo.get(),
    private val subscribeRepo: SubscribeRepo = SubscribeRepo.get()
) : ViewModel() {

    suspend fun addUser(user: User) {
        userRepo.addUser(user)
    }

    suspend fun addUserGoods(userGoodsList: List<UserGoods>) {
        subscribeRepo.addUserGoods(userGoodsList)
    }

    /**
     * Removes only the User rows; the matching goods need deleteUserGoodsByToken as a separate
     * call.
     */
    suspend fun deleteUserByToken(token: String) {
        userRepo.deleteUserByToken(token)
    }

    suspend fun deleteUserGoodsByToken(token: String) {
        subscribeRepo.deleteUserGoodsByToken(token)
    }

    suspend fun getUserByToken(token: String): User? {
        return userRepo.getUserByToken(token)
    }

    suspend fun getUserByUserId(userId: String): User? {
        return userRepo.getUserByUserId(userId)
    }

    suspend fun getUserGoodsByToken(token: String): List<UserGoods> {
        return subscribeRepo.getUserGoodsByToken(token)
    }

    suspend fun getUserGoodsByTokenAndId(token: String, goodsId: Int): UserGoods? {
        return subscribeRepo.getUserGoodsByTokenAndId(token, goodsId)
    }

    suspend fun getUserToken(userId: String): String? {
        return userRepo.getUserToken(userId)
    }

    fun observeUserByToken(token: String): LiveData<User?> {
        return userRepo.observeUserByToken(token)
    }

    fun observeUserGoods(): LiveData<List<UserGoods>> {
        return subscribeRepo.observeUserGoods()
    }

    fun observeUserGoodsByToken(token: String): LiveData<List<UserGoods>> {
        return subscribeRepo.observeUserGoodsByToken(token)
    }

    fun observeUserGoodsByTokenAndId(token: String, goodsId: Int): LiveData<UserGoods> {
        return subscribeRepo.observeUserGoodsByTokenAndId(token, goodsId)
    }

    fun observeUsers(): LiveData<List<User>> {
        return userRepo.observeUsers()
    }

    suspend fun updateUser(user: User) {
        userRepo.updateUser(user)
    }

}
