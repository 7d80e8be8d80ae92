/*
 * Maps SocietyData objects to and from rows of society_table on the RoomDatabase given to the
 * constructor. The constructor builds one prepared adapter or shared statement per write
 * operation. Each write method wraps its adapter or statement in its own transaction, with
 * endTransaction in a finally block so a thrown exception skips setTransactionSuccessful and the
 * change is rolled back. getSocieties and getCount run blocking queries and close their cursor
 * before returning. getAllSocieties instead returns LiveData whose query runs again each time
 * society_table is invalidated. Every read maps columns by name into the four-argument SocietyData
 * constructor.
 */
package com.jalbenex.arcs.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbenex.arcs.model.SocietyData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SocietyDao_Impl implements SocietyDao {
  // The one database that every adapter, shared statement and query in this class is created
  // against.
  private final RoomDatabase __db;

  // Used by insert. Its bind fills placeholders 1 to 4 in the column order written in createQuery,
  // so a change to that column list must change bind too.
  private final EntityInsertionAdapter<SocietyData> __insertionAdapterOfSocietyData;

  // This second insertion adapter is the same as the first. insert uses the first adapter and
  // insertAll uses this one.
  private final EntityInsertionAdapter<SocietyData> __insertionAdapterOfSocietyData_1;

  // Used by delete. It matches rows on id only.
  private final EntityDeletionOrUpdateAdapter<SocietyData> __deletionAdapterOfSocietyData;

  // Used by update. The row to change is found by id, and every column is rewritten from the
  // passed object.
  private final EntityDeletionOrUpdateAdapter<SocietyData> __updateAdapterOfSocietyData;

  // Reused by every deleteAll call. Each call acquires it and must release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SocietyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSocietyData = new EntityInsertionAdapter<SocietyData>(__db) {
            @Override
            public String createQuery() {
                // nullif binds an id of 0 as NULL and any other id as given. OR REPLACE makes a key
                // conflict overwrite the existing row.
                return "INSERT OR REPLACE INTO `society_table` (`blockId`,`societyId`,`societyName`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SocietyData value) {
                // bindString is not given null here, so a null field is written as SQL NULL. The
                // same pattern is repeated for placeholders 2 and 3.
                if (value.getBlockId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getBlockId());
                }
                if (value.getSocietyId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSocietyId());
                }
                if (value.getSocietyName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSocietyName());
                }
                // id is a primitive, so it is never null. For example, id 7 binds 7 and replaces
                // any existing row with id 7.
                stmt.bindLong(4, value.getId());
            }
        };
    this.__insertionAdapterOfSocietyData_1 = new EntityInsertionAdapter<SocietyData>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `society_table` (`blockId`,`societyId`,`societyName`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SocietyData value) {
                if (value.getBlockId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getBlockId());
                }
                if (value.getSocietyId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSocietyId());
                }
                if (value.getSocietyName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSocietyName());
                }
                stmt.bindLong(4, value.getId());
            }
        };
    this.__deletionAdapterOfSocietyData = new EntityDeletionOrUpdateAdapter<SocietyData>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `society_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SocietyData value) {
                // Only the id of the passed object is read. Its other fields have no effect on
                // which row is removed.
                stmt.bindLong(1, value.getId());
            }
        };
    this.__updateAdapterOfSocietyData = new EntityDeletionOrUpdateAdapter<SocietyData>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement rather than skip it.
                // That exception then leaves the surrounding transaction uncommitted.
                return "UPDATE OR ABORT `society_table` SET `blockId` = ?,`societyId` = ?,`societyName` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SocietyData value) {
                if (value.getBlockId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getBlockId());
                }
                if (value.getSocietyId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSocietyId());
                }
                if (value.getSocietyName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSocietyName());
                }
                stmt.bindLong(4, value.getId());
                // id is bound both as the new value and in the WHERE clause, so an update never
                // changes a row's key. An object whose id matches no row changes nothing.
                stmt.bindLong(5, value.getId());
            }
        };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from society_table";
            }
        };
  }

  @Override
  public void insert(final SocietyData society) {
    // Guards against calling this blocking method from inside a suspending (coroutine) transaction
    // on the same database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSocietyData.insert(society);
      // Reached only if the insert did not throw. Otherwise endTransaction in the finally block
      // rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<SocietyData> societyList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements go through one reused statement inside one transaction, so either the whole
      // list is written or none of it is. An empty list commits an empty transaction.
      __insertionAdapterOfSocietyData_1.insert(societyList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SocietyData society) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose id matches, and does nothing if no row matches.
      __deletionAdapterOfSocietyData.handle(society);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SocietyData society) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSocietyData.handle(society);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. It is released only after
    // endTransaction, so the next deleteAll call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SocietyData> getSocieties(final String blockId) {
    // Rows are filtered with =. In SQL, blockId = NULL is never true, so a null blockId returns an
    // empty list rather than the rows whose blockId is null.
    final String _sql = "select * from society_table where blockId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (blockId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, blockId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, so the column order that select *
      // returns does not matter. A missing column throws here.
      final int _cursorIndexOfBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "blockId");
      final int _cursorIndexOfSocietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "societyId");
      final int _cursorIndexOfSocietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "societyName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized from the row count so the list does not grow while rows are added.
      final List<SocietyData> _result = new ArrayList<SocietyData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SocietyData _item;
        final String _tmpBlockId;
        if (_cursor.isNull(_cursorIndexOfBlockId)) {
          _tmpBlockId = null;
        } else {
          _tmpBlockId = _cursor.getString(_cursorIndexOfBlockId);
        }
        final String _tmpSocietyId;
        if (_cursor.isNull(_cursorIndexOfSocietyId)) {
          _tmpSocietyId = null;
        } else {
          _tmpSocietyId = _cursor.getString(_cursorIndexOfSocietyId);
        }
        final String _tmpSocietyName;
        if (_cursor.isNull(_cursorIndexOfSocietyName)) {
          _tmpSocietyName = null;
        } else {
          _tmpSocietyName = _cursor.getString(_cursorIndexOfSocietyName);
        }
        final int _tmpId;
        // id is read back as an int, although the adapters bind it as a long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new SocietyData(_tmpBlockId,_tmpSocietyId,_tmpSocietyName,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the pooled query object goes
      // back to Room.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<SocietyData>> getAllSocieties() {
    final String _sql = "select * from society_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs off the main thread when the LiveData is observed. It runs again after
    // each write that touches society_table. The false argument means the query is not wrapped in
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"society_table"}, false, new Callable<List<SocietyData>>() {
      @Override
      public List<SocietyData> call() throws Exception {
        // Unlike getSocieties, there is no assertNotSuspendingTransaction check here, because this
        // runs on Room's query executor and not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "blockId");
          final int _cursorIndexOfSocietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "societyId");
          final int _cursorIndexOfSocietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "societyName");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<SocietyData> _result = new ArrayList<SocietyData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SocietyData _item;
            final String _tmpBlockId;
            if (_cursor.isNull(_cursorIndexOfBlockId)) {
              _tmpBlockId = null;
            } else {
              _tmpBlockId = _cursor.getString(_cursorIndexOfBlockId);
            }
            final String _tmpSocietyId;
            if (_cursor.isNull(_cursorIndexOfSocietyId)) {
              _tmpSocietyId = null;
            } else {
              _tmpSocietyId = _cursor.getString(_cursorIndexOfSocietyId);
            }
            final String _tmpSocietyName;
            if (_cursor.isNull(_cursorIndexOfSocietyName)) {
              _tmpSocietyName = null;
            } else {
              _tmpSocietyName = _cursor.getString(_cursorIndexOfSocietyName);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new SocietyData(_tmpBlockId,_tmpSocietyId,_tmpSocietyName,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every rerun of call reuses the one query object acquired for this getAllSocieties call, so
      // it is released only when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM society_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns exactly one row, so the else branch is a fallback. An empty table yields
      // 0 through getInt.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // SocietyData needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
