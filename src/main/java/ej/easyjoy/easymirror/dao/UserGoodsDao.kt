/*
 * Declares the Room queries on the user_goods table, keyed by the login token and the goods type
 * id, in suspend, blocking and LiveData forms. Rows go in through insert and update calls and come
 * back by token, by token plus type id, or as observed lists that re-emit when the table changes.
 */
package ej.easyjoy.easymirror.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ej.easyjoy.easymirror.vo.UserGoods

/**
 * Implemented by the checked-in UserGoodsDao_Impl.java (no annotation processor runs).
 */
@Dao
interface UserGoodsDao {
    /**
     * REPLACE means a row whose goodsTypeId primary key already exists is overwritten rather than
     * rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(goods: UserGoods)

    /**
     * Not a suspend function, so it runs on the calling thread and blocks it until the write ends.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBlocking(goods: UserGoods)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(goodsList: List<@JvmWildcard UserGoods>)

    @Delete
    fun delete(goods: UserGoods)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(goods: UserGoods)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateBlocking(goods: UserGoods)

    /**
     * Targets the users table, not user_goods, so it removes the user row that holds this token
     * and leaves goods rows in place.
     */
    @Query("DELETE FROM users WHERE token= :token")
    suspend fun deleteUserByToken(token: String)

    @Query("DELETE FROM user_goods WHERE token= :token")
    suspend fun deleteUserGoodsByToken(token: String)

    @Query("SELECT * FROM user_goods WHERE token= :token")
    suspend fun getUserGoodsByToken(token: String): List<UserGoods>

    /**
     * Returns null when nothing matches; since goodsTypeId is the primary key, at most one row can
     * match.
     */
    @Query("SELECT * FROM user_goods WHERE token= :token AND goodsTypeId= :goodsTypeId")
    suspend fun getUserGoodsByTokenAndId(token: String, goodsTypeId: Int): UserGoods?

    @Query("SELECT * FROM user_goods WHERE token= :token AND goodsTypeId= :goodsTypeId")
    fun getUserGoodsByTokenAndIdBlocking(token: String, goodsTypeId: Int): UserGoods?

    @Query("SELECT * FROM user_goods")
    fun observeUserGoods(): LiveData<List<UserGoods>>

    /**
     * The LiveData re-runs the query whenever user_goods is written, so observers see each insert,
     * update or delete.
     */
    @Query("SELECT * FROM user_goods WHERE token= :token")
    fun observeUserGoodsByToken(token: String): LiveData<List<UserGoods>>

    @Query("SELECT * FROM user_goods WHERE token= :token AND goodsTypeId= :goodsTypeId")
    fun observeUserGoodsByTokenAndId(token: String, goodsTypeId: Int): LiveData<UserGoods>
}
