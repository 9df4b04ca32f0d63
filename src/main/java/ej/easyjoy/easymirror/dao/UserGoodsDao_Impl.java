/*
 * Stores and reads UserGoods rows in the user_goods table of a Room database, and also deletes
 * from a users table by token. The constructor builds five reusable statement holders: an
 * insert-or-replace adapter, a delete adapter and an update adapter that all select rows by
 * goodsTypeId, plus two token-based delete statements. Suspending methods hand their work to
 * CoroutinesRoom.execute and return its Object result. Blocking methods run on the caller's
 * thread. Observe methods return LiveData that the invalidation tracker re-queries whenever
 * user_goods changes. Every read maps all 21 columns by name into the UserGoods constructor, and
 * the insert and update binders write the same 21 columns in that same order.
 */
package ej.easyjoy.easymirror.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ej.easyjoy.easymirror.vo.UserGoods;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements UserGoodsDao over the single RoomDatabase passed to the constructor, and every
 * adapter and shared statement is tied to that instance. Apart from those pooled statement
 * holders, the methods share no mutable state, so each call binds its own arguments and cleans up
 * its own cursor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserGoodsDao_Impl implements UserGoodsDao {
  // This database owns every statement here, and the methods use it for transactions, direct
  // queries and the invalidation tracker that drives the LiveData methods.
  private final RoomDatabase __db;

  // Writes a whole entity with INSERT OR REPLACE and is shared by insert, insertBlocking and
  // insertList, which all bind through the same 21-placeholder statement.
  private final EntityInsertionAdapter<UserGoods> __insertionAdapterOfUserGoods;

  // Deletes rows by goodsTypeId only, and only delete uses it.
  private final EntityDeletionOrUpdateAdapter<UserGoods> __deletionAdapterOfUserGoods;

  // Rewrites every column of the rows whose goodsTypeId matches the entity, and is shared by
  // update and updateBlocking.
  private final EntityDeletionOrUpdateAdapter<UserGoods> __updateAdapterOfUserGoods;

  // Reusable DELETE on the users table keyed by token. It must be acquired before binding and
  // released afterwards so the next caller can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserByToken;

  // Reusable DELETE on user_goods keyed by token, following the same acquire, bind, execute and
  // release cycle as the users statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserGoodsByToken;

  // Only builds the statement holders and runs no SQL. Each holder's createQuery supplies the SQL
  // when that holder compiles its statement.
  public UserGoodsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs one SQL string with a binder, and Room runs the binder once per
    // entity passed to insert.
    this.__insertionAdapterOfUserGoods = new EntityInsertionAdapter<UserGoods>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is the contract for bind below: position 1 is goodsTypeId and position
        // 21 is effictEndTime. Because of OR REPLACE, inserting an entity whose key already exists
        // overwrites that row instead of failing with a constraint error.
        return "INSERT OR REPLACE INTO `user_goods` (`goodsTypeId`,`searchValue`,`createBy`,`createTime`,`updateBy`,`updateTime`,`remark`,`isDelete`,`id`,`user_id`,`token`,`goodsTypeIcon`,`goodsTypeIntroduction`,`deviceId`,`productId`,`productName`,`goodsName`,`bindType`,`status`,`effictStartTime`,`effictEndTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable getter gets an explicit bindNull branch, because unboxing a null Integer for
      // bindLong would throw a NullPointerException. Storing SQL NULL instead lets the value read
      // back as null.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserGoods value) {
        // goodsTypeId is an Integer. A null value is stored as NULL, and any other value is
        // unboxed and widened to long, so 7 binds as 7L.
        if (value.getGoodsTypeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getGoodsTypeId());
        }
        if (value.getSearchValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSearchValue());
        }
        if (value.getCreateBy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreateBy());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        if (value.getUpdateBy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdateBy());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateTime());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemark());
        }
        // isDelete is stored as an integer column and bound the same way as goodsTypeId, with null
        // kept as NULL rather than turned into 0.
        if (value.isDelete() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.isDelete());
        }
        // id is bound without a null branch, unlike the other numeric fields. The readers likewise
        // read it with a plain getInt into an int.
        stmt.bindLong(9, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserId());
        }
        if (value.getToken() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getToken());
        }
        if (value.getGoodsTypeIcon() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGoodsTypeIcon());
        }
        if (value.getGoodsTypeIntroduction() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGoodsTypeIntroduction());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeviceId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getProductId());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProductName());
        }
        // getGoodsTypeName feeds the goodsName column at placeholder 17. The readers map goodsName
        // back into the same constructor slot, so any rename has to change both sides together.
        if (value.getGoodsTypeName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getGoodsTypeName());
        }
        if (value.getBindType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBindType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getStatus());
        }
        // effictStartTime and effictEndTime are stored as text exactly as their getters return
        // them, with no date parsing or formatting here.
        if (value.getEffictStartTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getEffictStartTime());
        }
        if (value.getEffictEndTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEffictEndTime());
        }
      }
    };
    // The delete adapter needs only the key column, so its binder ignores every other field of the
    // entity.
    this.__deletionAdapterOfUserGoods = new EntityDeletionOrUpdateAdapter<UserGoods>(__db) {
      @Override
      public String createQuery() {
        // Matches on goodsTypeId alone, so every row sharing that goodsTypeId is deleted whatever
        // its token.
        return "DELETE FROM `user_goods` WHERE `goodsTypeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserGoods value) {
        // A null goodsTypeId binds NULL, and since "= NULL" is never true in SQL, such an entity
        // deletes no row.
        if (value.getGoodsTypeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getGoodsTypeId());
        }
      }
    };
    // The update adapter binds 22 values: the 21 new column values followed by the key used to
    // find the row.
    this.__updateAdapterOfUserGoods = new EntityDeletionOrUpdateAdapter<UserGoods>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 21 set the new column values and placeholder 22 selects the row. Both
        // the SET and the WHERE take goodsTypeId from the same entity, so this can rewrite any
        // column except the goodsTypeId the row is found by. OR REPLACE settles a unique conflict
        // by removing the other row.
        return "UPDATE OR REPLACE `user_goods` SET `goodsTypeId` = ?,`searchValue` = ?,`createBy` = ?,`createTime` = ?,`updateBy` = ?,`updateTime` = ?,`remark` = ?,`isDelete` = ?,`id` = ?,`user_id` = ?,`token` = ?,`goodsTypeIcon` = ?,`goodsTypeIntroduction` = ?,`deviceId` = ?,`productId` = ?,`productName` = ?,`goodsName` = ?,`bindType` = ?,`status` = ?,`effictStartTime` = ?,`effictEndTime` = ? WHERE `goodsTypeId` = ?";
      }

      // Positions 1 to 21 are bound exactly as in the insert adapter, so a change to the column
      // list there must be repeated here.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserGoods value) {
        if (value.getGoodsTypeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getGoodsTypeId());
        }
        if (value.getSearchValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSearchValue());
        }
        if (value.getCreateBy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreateBy());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        if (value.getUpdateBy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdateBy());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateTime());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemark());
        }
        if (value.isDelete() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.isDelete());
        }
        // id is bound without a null branch here too, matching the insert adapter.
        stmt.bindLong(9, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserId());
        }
        if (value.getToken() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getToken());
        }
        if (value.getGoodsTypeIcon() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGoodsTypeIcon());
        }
        if (value.getGoodsTypeIntroduction() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGoodsTypeIntroduction());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeviceId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getProductId());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProductName());
        }
        if (value.getGoodsTypeName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getGoodsTypeName());
        }
        if (value.getBindType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBindType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getStatus());
        }
        if (value.getEffictStartTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getEffictStartTime());
        }
        if (value.getEffictEndTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEffictEndTime());
        }
        // Placeholder 22 repeats goodsTypeId for the WHERE clause. For example, an entity with
        // goodsTypeId 5 sets goodsTypeId = 5 and updates WHERE goodsTypeId = 5. A null value
        // matches no row, so such an update changes nothing.
        if (value.getGoodsTypeId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getGoodsTypeId());
        }
      }
    };
    // This shared statement serves deleteUserByToken and targets the users table, not user_goods.
    // Writes through this DAO therefore reach two tables, but only user_goods is watched by the
    // LiveData methods.
    this.__preparedStmtOfDeleteUserByToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM users WHERE token= ?";
        return _query;
      }
    };
    // This shared statement serves deleteUserGoodsByToken and removes every user_goods row
    // carrying the token, across all goodsTypeId values.
    this.__preparedStmtOfDeleteUserGoodsByToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_goods WHERE token= ?";
        return _query;
      }
    };
  }

  // Suspends until the delete on users finishes. The Object return follows the Kotlin suspend
  // convention of returning either the result or a suspension marker, so Kotlin callers see a
  // suspend function returning Unit.
  @Override
  public Object deleteUserByToken(final String token, Continuation<? super Unit> $completion) {
    // Passing true marks the callable as a write, so CoroutinesRoom.execute runs it in a
    // transaction context rather than as a plain query.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire returns the shared compiled statement, or a fresh one if another caller
        // currently holds it, so binding here does not touch a statement in use elsewhere.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserByToken.acquire();
        // A null token binds NULL, and "token = NULL" is never true, so a null token deletes
        // nothing rather than every row.
        if (token == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, token);
        }
        // The transaction opens after binding. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
        __db.beginTransaction();
        try {
          // The row count returned by executeUpdateDelete is dropped, so callers cannot tell
          // whether any row matched the token.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs before release, so the statement goes back for reuse only after
          // the transaction is closed, on both the success path and the exception path.
          __db.endTransaction();
          __preparedStmtOfDeleteUserByToken.release(_stmt);
        }
      }
    }, $completion);
  }

  // Follows the same steps as deleteUserByToken but targets user_goods: bind the token, delete
  // inside a write transaction, then release the shared statement. Because this table is watched,
  // any LiveData from this DAO re-queries afterwards.
  @Override
  public Object deleteUserGoodsByToken(final String token, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Uses its own shared statement, so a concurrent deleteUserByToken does not compete for
        // this one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserGoodsByToken.acquire();
        if (token == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, token);
        }
        __db.beginTransaction();
        try {
          // Every row with a matching token is removed in one statement, so the delete is all or
          // nothing within the transaction.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUserGoodsByToken.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspending read of all rows for one token, returned as a new list. An unmatched or null token
  // yields an empty list, never null.
  @Override
  public Object getUserGoodsByToken(final String token,
      Continuation<? super List<UserGoods>> $completion) {
    final String _sql = "SELECT * FROM user_goods WHERE token= ?";
    // Takes a pooled query object sized for one argument. It is bound here on the calling thread
    // and released in the callable's finally, so this single call owns it from start to end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    // Passing false marks a plain read, so no transaction context is set up for the callable.
    return CoroutinesRoom.execute(__db, false, new Callable<List<UserGoods>>() {
      @Override
      public List<UserGoods> call() throws Exception {
        // Runs the bound query with no cancellation signal. The false flag asks for the cursor as
        // returned rather than a copied one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per cursor, so the loop does not depend on column
          // order in the table. A missing column throws before any row is read.
          final int _cursorIndexOfGoodsTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTypeId");
          final int _cursorIndexOfSearchValue = CursorUtil.getColumnIndexOrThrow(_cursor, "searchValue");
          final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfGoodsTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTypeIcon");
          final int _cursorIndexOfGoodsTypeIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTypeIntroduction");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfGoodsTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName");
          final int _cursorIndexOfBindType = CursorUtil.getColumnIndexOrThrow(_cursor, "bindType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfEffictStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "effictStartTime");
          final int _cursorIndexOfEffictEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "effictEndTime");
          // The list is presized to the cursor's row count, so 3 matching rows allocate capacity 3
          // and 0 rows give an empty list.
          final List<UserGoods> _result = new ArrayList<UserGoods>(_cursor.getCount());
          // moveToNext starts before the first row, so each pass maps exactly one row and the loop
          // ends at once on an empty cursor.
          while(_cursor.moveToNext()) {
            final UserGoods _item;
            final Integer _tmpGoodsTypeId;
            // Integer columns check isNull first because getInt has no null result. Without the
            // check, a NULL goodsTypeId would come back as a number and could not be told apart
            // from a stored value.
            if (_cursor.isNull(_cursorIndexOfGoodsTypeId)) {
              _tmpGoodsTypeId = null;
            } else {
              _tmpGoodsTypeId = _cursor.getInt(_cursorIndexOfGoodsTypeId);
            }
            final String _tmpSearchValue;
            // String columns need no check, because getString gives null for a NULL column and
            // that passes straight to the constructor.
            _tmpSearchValue = _cursor.getString(_cursorIndexOfSearchValue);
            final String _tmpCreateBy;
            _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            final String _tmpUpdateBy;
            _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final Integer _tmpIsDelete;
            if (_cursor.isNull(_cursorIndexOfIsDelete)) {
              _tmpIsDelete = null;
            } else {
              _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            }
            final int _tmpId;
            // id is read with plain getInt into an int, matching the non-null bind on the write
            // side.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            final String _tmpGoodsTypeIcon;
            _tmpGoodsTypeIcon = _cursor.getString(_cursorIndexOfGoodsTypeIcon);
            final String _tmpGoodsTypeIntroduction;
            _tmpGoodsTypeIntroduction = _cursor.getString(_cursorIndexOfGoodsTypeIntroduction);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final Integer _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            }
            final String _tmpProductName;
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            // The goodsName column fills the goodsTypeName slot, mirroring placeholder 17 on the
            // write side.
            final String _tmpGoodsTypeName;
            _tmpGoodsTypeName = _cursor.getString(_cursorIndexOfGoodsTypeName);
            final String _tmpBindType;
            _tmpBindType = _cursor.getString(_cursorIndexOfBindType);
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpEffictStartTime;
            _tmpEffictStartTime = _cursor.getString(_cursorIndexOfEffictStartTime);
            final String _tmpEffictEndTime;
            _tmpEffictEndTime = _cursor.getString(_cursorIndexOfEffictEndTime);
            // Arguments follow the same 21-column order as the insert binding. Swapping two String
            // arguments would still compile but would silently cross the fields.
            _item = new UserGoods(_tmpGoodsTypeId,_tmpSearchValue,_tmpCreateBy,_tmpCreateTime,_tmpUpdateBy,_tmpUpdateTime,_tmpRemark,_tmpIsDelete,_tmpId,_tmpUserId,_tmpToken,_tmpGoodsTypeIcon,_tmpGoodsTypeIntroduction,_tmpDeviceId,_tmpProductId,_tmpProductName,_tmpGoodsTypeName,_tmpBindType,_tmpStatus,_tmpEffictStartTime,_tmpEffictEndTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to the pool on every exit, including when
          // getColumnIndexOrThrow throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending lookup of one row by token and goodsTypeId, which yields null when nothing matches.
  @Override
  public Object getUserGoodsByTokenAndId(final String token, final int goodsTypeId,
      Continuation<? super UserGoods> $completion) {
    final String _sql = "SELECT * FROM user_goods WHERE token= ? AND goodsTypeId= ?";
    // Two arguments are bound: the token at index 1 and goodsTypeId at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    _argIndex = 2;
    // goodsTypeId is a primitive int, so it needs no null branch and is widened to long, so 12
    // binds as 12L.
    _statement.bindLong(_argIndex, goodsTypeId);
    return CoroutinesRoom.execute(__db, false, new Callable<UserGoods>() {
      @Override
      public UserGoods call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGoodsTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTypeId");
          final int _cursorIndexOfSearchValue = CursorUtil.getColumnIndexOrThrow(_cursor, "searchValue");
          final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfGoodsTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTypeIcon");
          final int _cursorIndexOfGoodsTypeIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTypeIntroduction");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfGoodsTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName");
          final int _cursorIndexOfBindType = CursorUtil.getColumnIndexOrThrow(_cursor, "bindType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfEffictStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "effictStartTime");
          final int _cursorIndexOfEffictEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "effictEndTime");
          final UserGoods _result;
          // Only the first row is mapped, so extra rows sharing the token and goodsTypeId are
          // ignored. With no ORDER BY in the query, SQLite decides which row comes first.
          if(_cursor.moveToFirst()) {
            final Integer _tmpGoodsTypeId;
            if (_cursor.isNull(_cursorIndexOfGoodsTypeId)) {
              _tmpGoodsTypeId = null;
            } else {
              _tmpGoodsTypeId = _cursor.getInt(_cursorIndexOfGoodsTypeId);
            }
            final String _tmpSearchValue;
            _tmpSearchValue = _cursor.getString(_cursorIndexOfSearchValue);
            final String _tmpCreateBy;
            _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            final String _tmpUpdateBy;
            _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final Integer _tmpIsDelete;
            if (_cursor.isNull(_cursorIndexOfIsDelete)) {
              _tmpIsDelete = null;
            } else {
              _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            final String _tmpGoodsTypeIcon;
            _tmpGoodsTypeIcon = _cursor.getString(_cursorIndexOfGoodsTypeIcon);
            final String _tmpGoodsTypeIntroduction;
            _tmpGoodsTypeIntroduction = _cursor.getString(_cursorIndexOfGoodsTypeIntroduction);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final Integer _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            }
            final String _tmpProductName;
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            final String _tmpGoodsTypeName;
            _tmpGoodsTypeName = _cursor.getString(_cursorIndexOfGoodsTypeName);
            final String _tmpBindType;
            _tmpBindType = _cursor.getString(_cursorIndexOfBindType);
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpEffictStartTime;
            _tmpEffictStartTime = _cursor.getString(_cursorIndexOfEffictStartTime);
            final String _tmpEffictEndTime;
            _tmpEffictEndTime = _cursor.getString(_cursorIndexOfEffictEndTime);
            _result = new UserGoods(_tmpGoodsTypeId,_tmpSearchValue,_tmpCreateBy,_tmpCreateTime,_tmpUpdateBy,_tmpUpdateTime,_tmpRemark,_tmpIsDelete,_tmpId,_tmpUserId,_tmpToken,_tmpGoodsTypeIcon,_tmpGoodsTypeIntroduction,_tmpDeviceId,_tmpProductId,_tmpProductName,_tmpGoodsTypeName,_tmpBindType,_tmpStatus,_tmpEffictStartTime,_tmpEffictEndTime);
          } else {
            // When no row matches the result is null, so callers must handle an absent record.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing in finally returns the two-argument query to the pool even when mapping
          // throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Performs the same lookup as getUserGoodsByTokenAndId, but synchronously on the calling thread,
  // returning null when no row matches.
  @Override
  public UserGoods getUserGoodsByTokenAndIdBlocking(final String token, final int goodsTypeId) {
    final String _sql = "SELECT * FROM user_goods WHERE token= ? AND goodsTypeId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, goodsTypeId);
    // Runs after binding and before querying, and throws if the caller is inside a suspending Room
    // transaction, which must not be mixed with this blocking read.
    __db.assertNotSuspendingTransaction();
    // The query runs directly on the caller's thread, and Room rejects that on the main thread
    // unless the database was built to allow it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGoodsTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTypeId");
      final int _cursorIndexOfSearchValue = CursorUtil.getColumnIndexOrThrow(_cursor, "searchValue");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfGoodsTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTypeIcon");
      final int _cursorIndexOfGoodsTypeIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTypeIntroduction");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfGoodsTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName");
      final int _cursorIndexOfBindType = CursorUtil.getColumnIndexOrThrow(_cursor, "bindType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfEffictStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "effictStartTime");
      final int _cursorIndexOfEffictEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "effictEndTime");
      final UserGoods _result;
      // Only the first matching row is mapped, as in the suspending variant.
      if(_cursor.moveToFirst()) {
        final Integer _tmpGoodsTypeId;
        if (_cursor.isNull(_cursorIndexOfGoodsTypeId)) {
          _tmpGoodsTypeId = null;
        } else {
          _tmpGoodsTypeId = _cursor.getInt(_cursorIndexOfGoodsTypeId);
        }
        final String _tmpSearchValue;
        _tmpSearchValue = _cursor.getString(_cursorIndexOfSearchValue);
        final String _tmpCreateBy;
        _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        final String _tmpUpdateBy;
        _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        final Integer _tmpIsDelete;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmpIsDelete = null;
        } else {
          _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpToken;
        _tmpToken = _cursor.getString(_cursorIndexOfToken);
        final String _tmpGoodsTypeIcon;
        _tmpGoodsTypeIcon = _cursor.getString(_cursorIndexOfGoodsTypeIcon);
        final String _tmpGoodsTypeIntroduction;
        _tmpGoodsTypeIntroduction = _cursor.getString(_cursorIndexOfGoodsTypeIntroduction);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final Integer _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
        }
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        final String _tmpGoodsTypeName;
        _tmpGoodsTypeName = _cursor.getString(_cursorIndexOfGoodsTypeName);
        final String _tmpBindType;
        _tmpBindType = _cursor.getString(_cursorIndexOfBindType);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final String _tmpEffictStartTime;
        _tmpEffictStartTime = _cursor.getString(_cursorIndexOfEffictStartTime);
        final String _tmpEffictEndTime;
        _tmpEffictEndTime = _cursor.getString(_cursorIndexOfEffictEndTime);
        _result = new UserGoods(_tmpGoodsTypeId,_tmpSearchValue,_tmpCreateBy,_tmpCreateTime,_tmpUpdateBy,_tmpUpdateTime,_tmpRemark,_tmpIsDelete,_tmpId,_tmpUserId,_tmpToken,_tmpGoodsTypeIcon,_tmpGoodsTypeIntroduction,_tmpDeviceId,_tmpProductId,_tmpProductName,_tmpGoodsTypeName,_tmpBindType,_tmpStatus,_tmpEffictStartTime,_tmpEffictEndTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the LiveData readers, this call owns its query object and releases it right after
      // its single read.
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts the whole list in one transaction, so either every element is written or, on an
  // exception, none is. An empty list commits an empty transaction.
  @Override
  public Object insertList(final List<? extends UserGoods> goodsList,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element is bound through the shared insertion adapter in turn. Because of INSERT
          // OR REPLACE, a later element that collides with an earlier one's key overwrites it.
          __insertionAdapterOfUserGoods.insert(goodsList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns LiveData over every user_goods row, regardless of token. The query object is bound
  // once and reused on every re-run triggered by a change to user_goods, so it is released only in
  // the callable's finalize, not after each read.
  @Override
  public LiveData<List<UserGoods>> observeUserGoods() {
    final String _sql = "SELECT * FROM user_goods";
    // The query has zero arguments, so nothing is bound and the same pooled object serves every
    // re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing user_goods registers that table with the invalidation tracker, so a write through
    // any method here that touches it triggers a fresh call, while deleteUserByToken does not. The
    // false flag keeps the query out of a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_goods"}, false, new Callable<List<UserGoods>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<UserGoods> call() throws Exception {
        // Each run opens a fresh cursor over the same bound query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGoodsTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTypeId");
          final int _cursorIndexOfSearchValue = CursorUtil.getColumnIndexOrThrow(_cursor, "searchValue");
          final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfGoodsTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTypeIcon");
          final int _cursorIndexOfGoodsTypeIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTypeIntroduction");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfGoodsTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName");
          final int _cursorIndexOfBindType = CursorUtil.getColumnIndexOrThrow(_cursor, "bindType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfEffictStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "effictStartTime");
          final int _cursorIndexOfEffictEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "effictEndTime");
          // Each run builds a new list, so observers receive a new instance on every change rather
          // than a mutated one.
          final List<UserGoods> _result = new ArrayList<UserGoods>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserGoods _item;
            final Integer _tmpGoodsTypeId;
            if (_cursor.isNull(_cursorIndexOfGoodsTypeId)) {
              _tmpGoodsTypeId = null;
            } else {
              _tmpGoodsTypeId = _cursor.getInt(_cursorIndexOfGoodsTypeId);
            }
            final String _tmpSearchValue;
            _tmpSearchValue = _cursor.getString(_cursorIndexOfSearchValue);
            final String _tmpCreateBy;
            _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            final String _tmpUpdateBy;
            _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final Integer _tmpIsDelete;
            if (_cursor.isNull(_cursorIndexOfIsDelete)) {
              _tmpIsDelete = null;
            } else {
              _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            final String _tmpGoodsTypeIcon;
            _tmpGoodsTypeIcon = _cursor.getString(_cursorIndexOfGoodsTypeIcon);
            final String _tmpGoodsTypeIntroduction;
            _tmpGoodsTypeIntroduction = _cursor.getString(_cursorIndexOfGoodsTypeIntroduction);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final Integer _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            }
            final String _tmpProductName;
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            final String _tmpGoodsTypeName;
            _tmpGoodsTypeName = _cursor.getString(_cursorIndexOfGoodsTypeName);
            final String _tmpBindType;
            _tmpBindType = _cursor.getString(_cursorIndexOfBindType);
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpEffictStartTime;
            _tmpEffictStartTime = _cursor.getString(_cursorIndexOfEffictStartTime);
            final String _tmpEffictEndTime;
            _tmpEffictEndTime = _cursor.getString(_cursorIndexOfEffictEndTime);
            _item = new UserGoods(_tmpGoodsTypeId,_tmpSearchValue,_tmpCreateBy,_tmpCreateTime,_tmpUpdateBy,_tmpUpdateTime,_tmpRemark,_tmpIsDelete,_tmpId,_tmpUserId,_tmpToken,_tmpGoodsTypeIcon,_tmpGoodsTypeIntroduction,_tmpDeviceId,_tmpProductId,_tmpProductName,_tmpGoodsTypeName,_tmpBindType,_tmpStatus,_tmpEffictStartTime,_tmpEffictEndTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the query object must outlive this run for the
          // next invalidation.
          _cursor.close();
        }
      }
    });
  }

  // Returns LiveData of the rows for one token. It re-queries after any change to user_goods, even
  // changes to rows with other tokens.
  @Override
  public LiveData<List<UserGoods>> observeUserGoodsByToken(final String token) {
    final String _sql = "SELECT * FROM user_goods WHERE token= ?";
    // The token is bound once at creation, so watching a different token needs a new LiveData from
    // another call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (token == null) {
      // A null token binds NULL, and this LiveData then keeps emitting empty lists.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_goods"}, false, new Callable<List<UserGoods>>() {
      @Override
      protected void finalize() {
        // The bound query stays alive with the callable and is returned to the pool only when the
        // callable is collected.
        _statement.release();
      }

      @Override
      public List<UserGoods> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGoodsTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTypeId");
          final int _cursorIndexOfSearchValue = CursorUtil.getColumnIndexOrThrow(_cursor, "searchValue");
          final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfGoodsTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTypeIcon");
          final int _cursorIndexOfGoodsTypeIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTypeIntroduction");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfGoodsTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName");
          final int _cursorIndexOfBindType = CursorUtil.getColumnIndexOrThrow(_cursor, "bindType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfEffictStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "effictStartTime");
          final int _cursorIndexOfEffictEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "effictEndTime");
          final List<UserGoods> _result = new ArrayList<UserGoods>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserGoods _item;
            final Integer _tmpGoodsTypeId;
            if (_cursor.isNull(_cursorIndexOfGoodsTypeId)) {
              _tmpGoodsTypeId = null;
            } else {
              _tmpGoodsTypeId = _cursor.getInt(_cursorIndexOfGoodsTypeId);
            }
            final String _tmpSearchValue;
            _tmpSearchValue = _cursor.getString(_cursorIndexOfSearchValue);
            final String _tmpCreateBy;
            _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            final String _tmpUpdateBy;
            _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final Integer _tmpIsDelete;
            if (_cursor.isNull(_cursorIndexOfIsDelete)) {
              _tmpIsDelete = null;
            } else {
              _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            final String _tmpGoodsTypeIcon;
            _tmpGoodsTypeIcon = _cursor.getString(_cursorIndexOfGoodsTypeIcon);
            final String _tmpGoodsTypeIntroduction;
            _tmpGoodsTypeIntroduction = _cursor.getString(_cursorIndexOfGoodsTypeIntroduction);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final Integer _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            }
            final String _tmpProductName;
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            final String _tmpGoodsTypeName;
            _tmpGoodsTypeName = _cursor.getString(_cursorIndexOfGoodsTypeName);
            final String _tmpBindType;
            _tmpBindType = _cursor.getString(_cursorIndexOfBindType);
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpEffictStartTime;
            _tmpEffictStartTime = _cursor.getString(_cursorIndexOfEffictStartTime);
            final String _tmpEffictEndTime;
            _tmpEffictEndTime = _cursor.getString(_cursorIndexOfEffictEndTime);
            _item = new UserGoods(_tmpGoodsTypeId,_tmpSearchValue,_tmpCreateBy,_tmpCreateTime,_tmpUpdateBy,_tmpUpdateTime,_tmpRemark,_tmpIsDelete,_tmpId,_tmpUserId,_tmpToken,_tmpGoodsTypeIcon,_tmpGoodsTypeIntroduction,_tmpDeviceId,_tmpProductId,_tmpProductName,_tmpGoodsTypeName,_tmpBindType,_tmpStatus,_tmpEffictStartTime,_tmpEffictEndTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed per run while the query object stays bound for the next emission.
          _cursor.close();
        }
      }
    });
  }

  // Returns LiveData of a single row. It emits null while no row matches and the mapped entity
  // once a matching row appears.
  @Override
  public LiveData<UserGoods> observeUserGoodsByTokenAndId(final String token, final int goodsTypeId) {
    final String _sql = "SELECT * FROM user_goods WHERE token= ? AND goodsTypeId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    _argIndex = 2;
    // goodsTypeId is widened to long and bound at index 2, and stays fixed for the life of this
    // LiveData.
    _statement.bindLong(_argIndex, goodsTypeId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_goods"}, false, new Callable<UserGoods>() {
      @Override
      protected void finalize() {
        // The query object is released only when the callable is collected, because every re-run
        // reuses it.
        _statement.release();
      }

      @Override
      public UserGoods call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGoodsTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTypeId");
          final int _cursorIndexOfSearchValue = CursorUtil.getColumnIndexOrThrow(_cursor, "searchValue");
          final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfGoodsTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTypeIcon");
          final int _cursorIndexOfGoodsTypeIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTypeIntroduction");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfGoodsTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName");
          final int _cursorIndexOfBindType = CursorUtil.getColumnIndexOrThrow(_cursor, "bindType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfEffictStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "effictStartTime");
          final int _cursorIndexOfEffictEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "effictEndTime");
          final UserGoods _result;
          // Only the first row is emitted, and with no match the LiveData carries null.
          if(_cursor.moveToFirst()) {
            final Integer _tmpGoodsTypeId;
            if (_cursor.isNull(_cursorIndexOfGoodsTypeId)) {
              _tmpGoodsTypeId = null;
            } else {
              _tmpGoodsTypeId = _cursor.getInt(_cursorIndexOfGoodsTypeId);
            }
            final String _tmpSearchValue;
            _tmpSearchValue = _cursor.getString(_cursorIndexOfSearchValue);
            final String _tmpCreateBy;
            _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            final String _tmpUpdateBy;
            _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final Integer _tmpIsDelete;
            if (_cursor.isNull(_cursorIndexOfIsDelete)) {
              _tmpIsDelete = null;
            } else {
              _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            final String _tmpGoodsTypeIcon;
            _tmpGoodsTypeIcon = _cursor.getString(_cursorIndexOfGoodsTypeIcon);
            final String _tmpGoodsTypeIntroduction;
            _tmpGoodsTypeIntroduction = _cursor.getString(_cursorIndexOfGoodsTypeIntroduction);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final Integer _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            }
            final String _tmpProductName;
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            final String _tmpGoodsTypeName;
            _tmpGoodsTypeName = _cursor.getString(_cursorIndexOfGoodsTypeName);
            final String _tmpBindType;
            _tmpBindType = _cursor.getString(_cursorIndexOfBindType);
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpEffictStartTime;
            _tmpEffictStartTime = _cursor.getString(_cursorIndexOfEffictStartTime);
            final String _tmpEffictEndTime;
            _tmpEffictEndTime = _cursor.getString(_cursorIndexOfEffictEndTime);
            _result = new UserGoods(_tmpGoodsTypeId,_tmpSearchValue,_tmpCreateBy,_tmpCreateTime,_tmpUpdateBy,_tmpUpdateTime,_tmpRemark,_tmpIsDelete,_tmpId,_tmpUserId,_tmpToken,_tmpGoodsTypeIcon,_tmpGoodsTypeIntroduction,_tmpDeviceId,_tmpProductId,_tmpProductName,_tmpGoodsTypeName,_tmpBindType,_tmpStatus,_tmpEffictStartTime,_tmpEffictEndTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor ends this run, and the next change to user_goods opens a new one.
          _cursor.close();
        }
      }
    });
  }

  // Blocking delete keyed on the entity's goodsTypeId. The argument's other fields play no part in
  // choosing which row is removed.
  @Override
  public void delete(final UserGoods goods) {
    // Rejects the call when made inside a suspending Room transaction, before any transaction is
    // opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds goodsTypeId and runs the delete once. The count of removed rows it reports is
      // not used.
      __deletionAdapterOfUserGoods.handle(goods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending insert or replace of a single entity, run as a write transaction through
  // CoroutinesRoom.execute.
  @Override
  public Object insert(final UserGoods goods, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If the bind or the insert throws, the transaction is not marked successful and
          // endTransaction rolls it back.
          __insertionAdapterOfUserGoods.insert(goods);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Synchronous version of insert with the same OR REPLACE effect, run on the caller's thread.
  @Override
  public void insertBlocking(final UserGoods goods) {
    // Rejects the call when made inside a suspending transaction, just as the other blocking
    // methods do.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserGoods.insert(goods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending update through the update adapter. An entity whose goodsTypeId matches no row
  // leaves the table unchanged, because an UPDATE never inserts.
  @Override
  public Object update(final UserGoods goods, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds all 22 placeholders from the one entity and runs the statement once. Its
          // row count is not used.
          __updateAdapterOfUserGoods.handle(goods);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Synchronous version of update, run on the caller's thread with the same goodsTypeId matching.
  @Override
  public void updateBlocking(final UserGoods goods) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update runs inside this method's own transaction, so a failure leaves the row exactly
      // as it was.
      __updateAdapterOfUserGoods.handle(goods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
