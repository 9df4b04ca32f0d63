/*
 * Supplies the concrete database that Room instantiates: it creates the SQLite helper with the
 * schema, the invalidation tracker over both tables, and lazily built DAO implementations. Opening
 * the database calls createAllTables on first creation and onOpen every time, which stores the
 * connection and starts invalidation tracking that LiveData queries rely on.
 */
package ej.easyjoy.easymirror.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ej.easyjoy.easymirror.dao.UserDao;
import ej.easyjoy.easymirror.dao.UserDao_Impl;
import ej.easyjoy.easymirror.dao.UserGoodsDao;
import ej.easyjoy.easymirror.dao.UserGoodsDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Kept by hand in Room's generated style (no annotation processor runs in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MirrorDatabase_Impl extends MirrorDatabase {
  // Volatile, paired with the locked lazy getter below, so a DAO built on one thread is seen whole
  // by others.
  private volatile UserDao _userDao;

  private volatile UserGoodsDao _userGoodsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the @Database version; the first hash passed at the end must
    // equal the one written into room_master_table, since Room compares them on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`userId` TEXT NOT NULL, `token` TEXT, `nickname` TEXT, `account` TEXT, `headImg` TEXT, `email` TEXT, `emailCheck` INTEGER, `name` TEXT, `sex` TEXT, `bloodType` TEXT, `birthday` TEXT, `provinceCode` TEXT, `cityCode` TEXT, `areaCode` TEXT, PRIMARY KEY(`userId`))");
        // goodsTypeId is the autoincrement primary key, so inserts with the same goodsTypeId hit
        // REPLACE conflicts, while id is only a required column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_goods` (`goodsTypeId` INTEGER PRIMARY KEY AUTOINCREMENT, `searchValue` TEXT, `createBy` TEXT, `createTime` TEXT, `updateBy` TEXT, `updateTime` TEXT, `remark` TEXT, `isDelete` INTEGER, `id` INTEGER NOT NULL, `user_id` TEXT, `token` TEXT, `goodsTypeIcon` TEXT, `goodsTypeIntroduction` TEXT, `deviceId` TEXT, `productId` INTEGER, `productName` TEXT, `goodsName` TEXT, `bindType` TEXT, `status` INTEGER, `effictStartTime` TEXT, `effictEndTime` TEXT)");
        // room_master_table stores the schema identity hash under the fixed row id 42 for Room's
        // checks on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c1e3c1f2a6b4d0e9f8a5b3c2d1e0f9a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `user_goods`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open connection so the base class can run queries and transactions on it.
        mDatabase = _db;
        // Starts change tracking on this connection; without it LiveData queries would never
        // refresh.
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Before any migration, removes full-text-search sync triggers so they do not fire on
        // half-migrated tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Always reports the schema as valid, so no table shape check ever fails the open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7c1e3c1f2a6b4d0e9f8a5b3c2d1e0f9a", "3d2c1b0a9f8e7d6c5b4a39281706f5e4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder configuration decides the real SQLite implementation behind the
    // helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only users and user_goods are watched; with no shadow tables or views, the maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","user_goods");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `user_goods`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer one is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs type converters, so each maps to an empty list.
    _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UserGoodsDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist at version 1, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public UserDao getUserDao() {
    // Lazy creation with double-checked locking on this object: the first call builds the DAO and
    // later calls return the same one.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public UserGoodsDao getUserGoodsDao() {
    if (_userGoodsDao != null) {
      return _userGoodsDao;
    } else {
      synchronized(this) {
        if(_userGoodsDao == null) {
          _userGoodsDao = new UserGoodsDao_Impl(this);
        }
        return _userGoodsDao;
      }
    }
  }
}
