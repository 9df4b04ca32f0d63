package ej.easyjoy.easymirror

import android.os.Looper
import androidx.room.Room
import ej.easyjoy.easymirror.db.MirrorDatabase
import ej.easyjoy.easymirror.vo.User
import ej.easyjoy.easymirror.vo.UserGoods
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountsTest {

    private fun goods(typeId: Int, token: String, status: Int, end: String) = UserGoods(
        typeId, null, null, null, null, null, null, 0, 7, "u1", token, null, "intro", null, null, null,
        "VIP会员", null, status, "2020-01-01 00:00:00", end
    )

    @Test
    fun userGoodsDaoQueriesOnARealDatabase() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MirrorDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.userGoodsDao
        dao.insertList(listOf(goods(12, "t1", 1, "2099-01-01 00:00:00"), goods(3, "t1", 0, "2020-02-01 00:00:00")))
        dao.insert(goods(5, "t2", 1, "2099-01-01 00:00:00"))
        assertEquals(2, dao.getUserGoodsByToken("t1").size)
        val vip = dao.getUserGoodsByTokenAndId("t1", CompanyServer.VIP_ID)!!
        assertEquals("VIP会员", vip.goodsTypeName)
        assertEquals(0, vip.isDelete)
        assertNull(dao.getUserGoodsByTokenAndId_1("t2", CompanyServer.VIP_ID))
        // one row per goods type: a replace under another token takes the row over
        dao.insert_1(goods(12, "t2", 1, "2099-06-01 00:00:00"))
        assertNull(dao.getUserGoodsByTokenAndId("t1", CompanyServer.VIP_ID))
        dao.update(goods(12, "t2", 0, "2099-06-01 00:00:00"))
        assertEquals(0, dao.getUserGoodsByTokenAndId_1("t2", 12)!!.status)
        dao.deleteUserGoodsByToken("t1")
        assertEquals(0, dao.getUserGoodsByToken("t1").size)
        // deleteUserByToken removes the user row, not the goods
        db.userDao.insert(User("u1", "t2"))
        dao.deleteUserByToken("t2")
        assertNull(db.userDao.getUserByToken("t2"))
        assertEquals(2, dao.getUserGoodsByToken("t2").size)
        dao.delete(goods(5, "t2", 1, ""))
        val live = dao.observeUserGoodsByToken("t2")
        live.observeForever { }
        for (i in 0..20) {
            if (live.value != null) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(12), live.value!!.map { it.goodsTypeId })
    }
}
