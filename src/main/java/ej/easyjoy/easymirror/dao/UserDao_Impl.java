/*
 * Implements UserDao on a RoomDatabase. Writes go through Room's insertion, update and
 * shared-statement adapters inside explicit transactions. Reads build a RoomSQLiteQuery, run it
 * through DBUtil and map rows with __entityCursorConverter_User. Suspend methods pass a Callable
 * to CoroutinesRoom.execute, which runs it off the caller's thread and resumes the Continuation
 * with its result. LiveData methods register with the InvalidationTracker so their query runs
 * again after any write to users. Column order in the SQL strings, the bind indices and the User
 * constructor arguments must stay in step.
 */
package ej.easyjoy.easymirror.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import ej.easyjoy.easymirror.vo.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over the users table, kept by hand in Room's generated style (no annotation processor
 * runs in this build; see UserGoodsDao_Impl).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  // Created once per DAO and reused; Room's adapter acquires and releases its compiled statement
  // on each insert.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // Compiles its DELETE once and lends that statement to one caller at a time; a concurrent caller
  // gets a separately compiled copy, and every acquire must be followed by release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserByToken;

  // Nothing touches the database here; each adapter compiles its SQL only when first acquired.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders, bound 1 to 14 in the column order listed. OR REPLACE deletes any
        // row that clashes on a unique or primary key and writes the new one, as
        // OnConflictStrategy.REPLACE asks.
        return "INSERT OR REPLACE INTO `users` (`userId`,`token`,`nickname`,`account`,`headImg`,`email`,`emailCheck`,`name`,`sex`,`bloodType`,`birthday`,`provinceCode`,`cityCode`,`areaCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Each nullable field binds SQL NULL when absent, because bindString rejects a null value.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickname());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccount());
        }
        if (value.getHeadImg() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHeadImg());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getEmailCheck() == null) {
          stmt.bindNull(7);
        } else {
          // emailCheck is an Integer, widened to long for bindLong; the other thirteen columns
          // bind as text.
          stmt.bindLong(7, value.getEmailCheck());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getSex() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSex());
        }
        if (value.getBloodType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBloodType());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBirthday());
        }
        if (value.getProvinceCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProvinceCode());
        }
        if (value.getCityCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCityCode());
        }
        if (value.getAreaCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAreaCode());
        }
      }
    };
    // Binds the same fourteen values as the insert, then binds userId again as index 15 for the
    // WHERE clause. The row changed is the one whose userId equals the entity's userId.
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and raise an error instead of
        // replacing. A userId with no matching row changes nothing and raises no error.
        return "UPDATE OR ABORT `users` SET `userId` = ?,`token` = ?,`nickname` = ?,`account` = ?,`headImg` = ?,`email` = ?,`emailCheck` = ?,`name` = ?,`sex` = ?,`bloodType` = ?,`birthday` = ?,`provinceCode` = ?,`cityCode` = ?,`areaCode` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickname());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccount());
        }
        if (value.getHeadImg() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHeadImg());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getEmailCheck() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEmailCheck());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getSex() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSex());
        }
        if (value.getBloodType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBloodType());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBirthday());
        }
        if (value.getProvinceCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProvinceCode());
        }
        if (value.getCityCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCityCode());
        }
        if (value.getAreaCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAreaCode());
        }
        // Index 15 feeds WHERE `userId` = ?; a null userId matches no row, since NULL never equals
        // anything in SQL.
        if (value.getUserId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUserId());
        }
      }
    };
    this.__preparedStmtOfDeleteUserByToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same text as UserDao's @Query, with the named :token turned into a positional ?.
        final String _query = "DELETE FROM users WHERE token= ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final User user, Continuation<? super Unit> $completion) {
    // true marks the work as a transaction, so CoroutinesRoom runs it on Room's transaction
    // dispatcher; returning Unit completes the suspend call.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUser.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final User user, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed; that count is dropped, so updating a
          // missing row ends without any signal.
          __updateAdapterOfUser.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteUserByToken(final String token, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before binding and released in finally after the transaction ends, so the
        // shared statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserByToken.acquire();
        // A null token binds NULL, and token = NULL matches no row, so nothing is deleted.
        if (token == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, token);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUserByToken.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getUserByToken(final String token, Continuation<? super User> $completion) {
    // Both single-user lookups share queryOne, since they differ only in SQL text and their one
    // argument.
    return queryOne("SELECT * FROM users WHERE token= ?", token, $completion);
  }

  @Override
  public Object getUserByUserId(final String userId, Continuation<? super User> $completion) {
    return queryOne("SELECT * FROM users WHERE userId= ?", userId, $completion);
  }

  @Override
  public Object getUserToken(final String userId, Continuation<? super String> $completion) {
    final String _sql = "SELECT token FROM users WHERE userId= ?";
    // acquire takes the argument count, here 1, and may hand back a pooled query object, which is
    // why release must follow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindString(_statement, userId);
    // Lets CoroutinesRoom cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Only the first row is read; no row, or a NULL token column, gives null.
          if(_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after this single run, since a suspend query executes only once.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<User> observeUserByToken(final String token) {
    final String _sql = "SELECT * FROM users WHERE token= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindString(_statement, token);
    // The array names the tables whose changes make the Callable run again, and false means no
    // transaction. The LiveData first runs the query once it has an active observer.
    return __db.getInvalidationTracker().createLiveData(new String[]{"users"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each run emits the first matching row, or null when the token has no row.
          return _cursor.moveToFirst() ? __entityCursorConverter_User(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      // The same statement serves every run, so it is released only when the Callable itself is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<User>> observeUsers() {
    final String _sql = "SELECT * FROM users";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"users"}, false, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front; an empty table gives an empty list, never null.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_User(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Shared body of the single-user suspend lookups. It binds arg to the only placeholder, runs the
  // query off the caller's thread with cancellation support and maps the first row, or returns
  // null when there is none.
  private Object queryOne(final String _sql, final String arg, Continuation<? super User> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindString(_statement, arg);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? __entityCursorConverter_User(_cursor) : null;
        } finally {
          _cursor.close();
          // Released after this single run, even when mapping the row throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Binds index 1 only, so it fits only queries with exactly one placeholder; null becomes SQL
  // NULL, which equality never matches.
  private static void bindString(RoomSQLiteQuery _statement, String value) {
    if (value == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, value);
    }
  }

  // Looks up every column index by name on each call, so it works whatever column order SELECT *
  // returns. getColumnIndexOrThrow throws if any of the fourteen columns is missing.
  private User __entityCursorConverter_User(Cursor _cursor) {
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
    final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
    final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
    final int _cursorIndexOfEmailCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "emailCheck");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
    final int _cursorIndexOfBloodType = CursorUtil.getColumnIndexOrThrow(_cursor, "bloodType");
    final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
    final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceCode");
    final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
    final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
    final String _tmpUserId;
    // getString returns null for a NULL column, so the text fields need no isNull check.
    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
    final String _tmpToken;
    _tmpToken = _cursor.getString(_cursorIndexOfToken);
    final String _tmpNickname;
    _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
    final String _tmpAccount;
    _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
    final String _tmpHeadImg;
    _tmpHeadImg = _cursor.getString(_cursorIndexOfHeadImg);
    final String _tmpEmail;
    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
    final Integer _tmpEmailCheck;
    // The isNull check is needed because getInt turns NULL into 0, which would lose the difference
    // between unset and 0.
    if (_cursor.isNull(_cursorIndexOfEmailCheck)) {
      _tmpEmailCheck = null;
    } else {
      _tmpEmailCheck = _cursor.getInt(_cursorIndexOfEmailCheck);
    }
    final String _tmpName;
    _tmpName = _cursor.getString(_cursorIndexOfName);
    final String _tmpSex;
    _tmpSex = _cursor.getString(_cursorIndexOfSex);
    final String _tmpBloodType;
    _tmpBloodType = _cursor.getString(_cursorIndexOfBloodType);
    final String _tmpBirthday;
    _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
    final String _tmpProvinceCode;
    _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
    final String _tmpCityCode;
    _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
    final String _tmpAreaCode;
    _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
    // Arguments must follow the User constructor's parameter order; swapping two String columns
    // would still compile but put values in the wrong fields.
    return new User(_tmpUserId,_tmpToken,_tmpNickname,_tmpAccount,_tmpHeadImg,_tmpEmail,_tmpEmailCheck,_tmpName,_tmpSex,_tmpBloodType,_tmpBirthday,_tmpProvinceCode,_tmpCityCode,_tmpAreaCode);
  }
}
