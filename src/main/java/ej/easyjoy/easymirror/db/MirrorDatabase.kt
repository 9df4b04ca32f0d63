/*
 * Declares the Room database of users and user goods and hands out one shared instance built on
 * first use. The instance is named easy_mirror.db and is built from the application context, so it
 * outlives any activity.
 */
package ej.easyjoy.easymirror.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import ej.easyjoy.easymirror.MirrorApplication
import ej.easyjoy.easymirror.dao.UserDao
import ej.easyjoy.easymirror.dao.UserGoodsDao
import ej.easyjoy.easymirror.vo.User
import ej.easyjoy.easymirror.vo.UserGoods

/**
 * The app's Room database. Its implementation MirrorDatabase_Impl.java is kept by hand in Room's
 * generated style, because no annotation processor runs (UserGoodsDao_Impl.java is checked in).
 */
@Database(entities = [User::class, UserGoods::class], version = 1, exportSchema = false)
abstract class MirrorDatabase : RoomDatabase() {
    abstract val userDao: UserDao
    abstract val userGoodsDao: UserGoodsDao

    companion object {
        /**
         * Volatile so a thread reading outside the lock sees a fully built database, not a partly
         * published one.
         */
        @Volatile
        private var instance: MirrorDatabase? = null

        fun get(): MirrorDatabase {
            // Double-checked locking: the fast path skips the lock once built, and the second null
            // check stops two threads from each building one.
            return instance ?: synchronized(this) {
                // Needs MirrorApplication.instance to be set first; calling get before that throws
                // NullPointerException.
                instance ?: Room.databaseBuilder(
                    MirrorApplication.instance!!.applicationContext,
                    MirrorDatabase::class.java, "easy_mirror.db"
                ).build().also { instance = it }
            }
        }
    }
}
