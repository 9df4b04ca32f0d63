/*
 * Forwards user record operations to UserDao: suspend functions insert, update, delete and look up
 * users by token or user id, while LiveData methods let callers observe one user by token or the
 * whole list. No state is kept beyond the DAO reference.
 */
package ej.easyjoy.easymirror.repo

import androidx.lifecycle.LiveData
import ej.easyjoy.easymirror.dao.UserDao
import ej.easyjoy.easymirror.db.MirrorDatabase
import ej.easyjoy.easymirror.vo.User

class UserRepo private constructor(
    private val userDao: UserDao
) {

    suspend fun addUser(user: User) {
        userDao.insert(user)
    }

    suspend fun deleteUserByToken(token: String) {
        userDao.deleteUserByToken(token)
    }

    suspend fun getUserByToken(token: String): User? {
        return userDao.getUserByToken(token)
    }

    suspend fun getUserByUserId(userId: String): User? {
        return userDao.getUserByUserId(userId)
    }

    /**
     * Fetches only the token for a user id, or null when the DAO returns none.
     */
    suspend fun getUserToken(userId: String): String? {
        return userDao.getUserToken(userId)
    }

    fun observeUserByToken(token: String): LiveData<User?> {
        return userDao.observeUserByToken(token)
    }

    fun observeUsers(): LiveData<List<User>> {
        return userDao.observeUsers()
    }

    suspend fun updateUser(user: User) {
        userDao.update(user)
    }

    companion object {
        private val instance: UserRepo? = null

        /**
         * Instances come only from here, built under a lock from the userDao of
         * MirrorDatabase.get().
         */
        fun get(): UserRepo {
            return instance ?: synchronized(this) {
                instance ?: UserRepo(
                    MirrorDatabase.get().userDao
                )
            }
        }
    }
}
