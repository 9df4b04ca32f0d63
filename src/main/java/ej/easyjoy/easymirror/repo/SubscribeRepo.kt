/*
 * Thin facade over UserGoodsDao for goods records keyed by token and goods id: writes and one-shot
 * reads are suspend calls meant for a coroutine, while the observe methods return LiveData that
 * callers watch for changes. Each method forwards straight to the DAO with no caching or
 * transformation.
 */
package ej.easyjoy.easymirror.repo

import androidx.lifecycle.LiveData
import ej.easyjoy.easymirror.dao.UserGoodsDao
import ej.easyjoy.easymirror.db.MirrorDatabase
import ej.easyjoy.easymirror.vo.UserGoods

class SubscribeRepo private constructor(
    private val userGoodsDao: UserGoodsDao,
) {

    suspend fun addUserGoods(goods: List<UserGoods>) {
        userGoodsDao.insertList(goods)
    }

    suspend fun deleteUserGoodsByToken(token: String) {
        userGoodsDao.deleteUserGoodsByToken(token)
    }

    suspend fun getUserGoodsByToken(token: String): List<UserGoods> {
        return userGoodsDao.getUserGoodsByToken(token)
    }

    /**
     * Nullable result: callers must handle a token and goods id pair that has no stored record.
     */
    suspend fun getUserGoodsByTokenAndId(token: String, goodsId: Int): UserGoods? {
        return userGoodsDao.getUserGoodsByTokenAndId(token, goodsId)
    }

    fun observeUserGoods(): LiveData<List<UserGoods>> {
        return userGoodsDao.observeUserGoods()
    }

    fun observeUserGoodsByToken(token: String): LiveData<List<UserGoods>> {
        return userGoodsDao.observeUserGoodsByToken(token)
    }

    fun observeUserGoodsByTokenAndId(token: String, goodsId: Int): LiveData<UserGoods> {
        return userGoodsDao.observeUserGoodsByTokenAndId(token, goodsId)
    }

    companion object {
        private val instance: SubscribeRepo? = null

        /**
         * The private constructor makes this the only way to obtain a repo, built under a lock on
         * the companion object from the userGoodsDao of MirrorDatabase.get().
         */
        fun get(): SubscribeRepo {
            return instance ?: synchronized(this) {
                instance ?: SubscribeRepo(
                    MirrorDatabase.get().userGoodsDao
                )
            }
        }
    }
}
