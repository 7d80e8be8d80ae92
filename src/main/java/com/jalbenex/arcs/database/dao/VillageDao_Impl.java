/*
 * Maps DownloadData objects to and from rows of villages_table, which uses pid as the key that
 * delete and update match on. The string id column is matched only by updateDownloadStatus. Each
 * write method runs its adapter or shared statement inside its own transaction and commits only if
 * no exception was thrown. getCount is a blocking query. getAllVillages and getDownloadedVillages
 * return LiveData that reruns its query whenever villages_table is invalidated. Both LiveData
 * queries build DownloadData from columns looked up by name.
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

import com.jalbenex.arcs.model.DownloadData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VillageDao_Impl implements VillageDao {
  // The one database that all adapters, shared statements and queries here are created against.
  private final RoomDatabase __db;

  // insert and insertAll both use this one adapter. Its bind fills placeholders 1 to 5 in the
  // column order written in createQuery.
  private final EntityInsertionAdapter<DownloadData> __insertionAdapterOfDownloadData;

  // Used by delete. It matches rows on pid only.
  private final EntityDeletionOrUpdateAdapter<DownloadData> __deletionAdapterOfDownloadData;

  // Used by update. It rewrites every column of the row whose pid matches.
  private final EntityDeletionOrUpdateAdapter<DownloadData> __updateAdapterOfDownloadData;

  // Shared by every updateDownloadStatus call and released after each one.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VillageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadData = new EntityInsertionAdapter<DownloadData>(__db) {
            @Override
            public String createQuery() {
                // nullif binds a pid of 0 as NULL and any other pid as given. OR REPLACE makes a
                // key conflict overwrite the existing row.
                return "INSERT OR REPLACE INTO `villages_table` (`id`,`noOfPlots`,`villageName`,`pid`,`downloadStatus`) VALUES (?,?,?,nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadData value) {
                // bindString is not given null here, so a null id, noOfPlots or villageName is
                // written as SQL NULL.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getNoOfPlots() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNoOfPlots());
                }
                if (value.getVillageName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getVillageName());
                }
                // pid and downloadStatus are primitives and are bound as longs without a null
                // check.
                stmt.bindLong(4, value.getPid());
                stmt.bindLong(5, value.getDownloadStatus());
            }
        };
    this.__deletionAdapterOfDownloadData = new EntityDeletionOrUpdateAdapter<DownloadData>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `villages_table` WHERE `pid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadData value) {
                // Only pid is read from the passed object, so its id and name do not affect which
                // row is deleted.
                stmt.bindLong(1, value.getPid());
            }
        };
    this.__updateAdapterOfDownloadData = new EntityDeletionOrUpdateAdapter<DownloadData>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw. The surrounding transaction then
                // ends without being committed.
                return "UPDATE OR ABORT `villages_table` SET `id` = ?,`noOfPlots` = ?,`villageName` = ?,`pid` = ?,`downloadStatus` = ? WHERE `pid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadData value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getNoOfPlots() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNoOfPlots());
                }
                if (value.getVillageName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getVillageName());
                }
                stmt.bindLong(4, value.getPid());
                stmt.bindLong(5, value.getDownloadStatus());
                // pid fills both the SET list and the WHERE clause, so an update keeps the row's
                // pid unchanged. An object whose pid matches no row changes nothing.
                stmt.bindLong(6, value.getPid());
            }
        };
    this.__preparedStmtOfUpdateDownloadStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on the string id column, not on pid, so every row whose id equals the
                // argument gets the new status.
                return "UPDATE villages_table SET downloadStatus=? WHERE id=?";
            }
        };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from villages_table";
            }
        };
  }

  @Override
  public void insert(final DownloadData village) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadData.insert(village);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<DownloadData> villageList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is inserted with the same statement within one transaction, so a failure
      // part-way leaves none of the list written.
      __insertionAdapterOfDownloadData.insert(villageList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DownloadData village) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row whose pid matches, and does nothing if no row matches.
      __deletionAdapterOfDownloadData.handle(village);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DownloadData village) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Fails the transaction if the rewritten row breaks a constraint.
      __updateAdapterOfDownloadData.handle(village);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDownloadStatus(final int downloadStatus, final String villageId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins, and it is released in the
    // finally block after endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, downloadStatus);
    _argIndex = 2;
    // A null villageId binds NULL. Because id = NULL is never true in SQL, no row is updated in
    // that case. For example, (1, "A") sets downloadStatus to 1 on rows whose id is "A".
    if (villageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, villageId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadStatus.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only after endTransaction, so the statement can
    // be reused safely by the next call.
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
  public LiveData<List<DownloadData>> getAllVillages() {
    final String _sql = "select * from villages_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs on Room's executor when the LiveData is observed, and again after each write
    // to villages_table. The false argument means it is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"villages_table"}, false, new Callable<List<DownloadData>>() {
      @Override
      public List<DownloadData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name once per run, so select * column order is irrelevant. A
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNoOfPlots = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfPlots");
          final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "villageName");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
          // Pre-sized from the row count.
          final List<DownloadData> _result = new ArrayList<DownloadData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadData _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpNoOfPlots;
            if (_cursor.isNull(_cursorIndexOfNoOfPlots)) {
              _tmpNoOfPlots = null;
            } else {
              _tmpNoOfPlots = _cursor.getString(_cursorIndexOfNoOfPlots);
            }
            final String _tmpVillageName;
            if (_cursor.isNull(_cursorIndexOfVillageName)) {
              _tmpVillageName = null;
            } else {
              _tmpVillageName = _cursor.getString(_cursorIndexOfVillageName);
            }
            final int _tmpPid;
            // pid and downloadStatus are read as ints and go straight into the DownloadData
            // constructor. A NULL in either column is read as 0.
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            final int _tmpDownloadStatus;
            _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
            _item = new DownloadData(_tmpId,_tmpNoOfPlots,_tmpVillageName,_tmpPid,_tmpDownloadStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, but the query object is kept for later runs.
          _cursor.close();
        }
      }

      // The query object is shared by all reruns of call, so it is released only when this
      // callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DownloadData>> getDownloadedVillages(final int downloadStatus) {
    final String _sql = "select * from villages_table where downloadStatus=?";
    // The status is bound once, when getDownloadedVillages is called. Every later rerun of this
    // LiveData filters on that same value, so a different status needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, downloadStatus);
    // Reruns after any write to villages_table, including updateDownloadStatus, so a row that
    // changes to the requested status shows up on the next emission.
    return __db.getInvalidationTracker().createLiveData(new String[]{"villages_table"}, false, new Callable<List<DownloadData>>() {
      @Override
      public List<DownloadData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNoOfPlots = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfPlots");
          final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "villageName");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
          final List<DownloadData> _result = new ArrayList<DownloadData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadData _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpNoOfPlots;
            if (_cursor.isNull(_cursorIndexOfNoOfPlots)) {
              _tmpNoOfPlots = null;
            } else {
              _tmpNoOfPlots = _cursor.getString(_cursorIndexOfNoOfPlots);
            }
            final String _tmpVillageName;
            if (_cursor.isNull(_cursorIndexOfVillageName)) {
              _tmpVillageName = null;
            } else {
              _tmpVillageName = _cursor.getString(_cursorIndexOfVillageName);
            }
            final int _tmpPid;
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            final int _tmpDownloadStatus;
            _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
            _item = new DownloadData(_tmpId,_tmpNoOfPlots,_tmpVillageName,_tmpPid,_tmpDownloadStatus);
            _result.add(_item);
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

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM villages_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields exactly one row, so the else branch is a fallback. An empty table gives 0.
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

  // DownloadData needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
