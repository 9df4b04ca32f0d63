/*
 * Declares the Room queries over the users table: suspend insert and update, lookups by token or
 * userId, and delete by token. It also declares LiveData queries that emit again after the table
 * changes. Insert replaces a conflicting row instead of failing.
 */
package ej.easyjoy.easymirror.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ej.easyjoy.easymirror.vo.User

/**
 * Implemented by the hand-kept UserDao_Impl.java (no annotation processor runs).
 */
@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: User)

    /**
     * Removes every row that carries the given token.
     */
    @Query("DELETE FROM users WHERE token= :token")
    suspend fun deleteUserByToken(token: String)

    @Query("SELECT * FROM users WHERE token= :token")
    suspend fun getUserByToken(token: String): User?

    @Query("SELECT * FROM users WHERE userId= :userId")
    suspend fun getUserByUserId(userId: String): User?

    @Query("SELECT token FROM users WHERE userId= :userId")
    suspend fun getUserToken(userId: String): String?

    @Query("SELECT * FROM users WHERE token= :token")
    fun observeUserByToken(token: String): LiveData<User?>

    @Query("SELECT * FROM users")
    fun observeUsers(): LiveData<List<User>>

    @Update
    suspend fun update(user: User)
}
