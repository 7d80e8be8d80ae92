/*
 * Stores, changes and reads RevertedPlot rows in the reverted_plots SQLite table through Room,
 * converting between Java objects and table columns in both directions. Writes run through two
 * reusable entity adapters (insert-or-replace and update-by-pid) and two shared delete statements,
 * each wrapped in its own transaction on the RoomDatabase held in __db. Reads either return
 * observable LiveData that reruns its query whenever the invalidation tracker reports a change to
 * reverted_plots, or, for the row count, run at once on the calling thread. The coordinate list
 * travels as a single text column, turned into a string by LatLngConverter.toString on write and
 * back into a list by LatLngConverter.toList on read.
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

import com.jalbenex.arcs.database.converters.LatLngConverter;
import com.jalbenex.arcs.model.LandLatLng;
import com.jalbenex.arcs.model.RevertedPlot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each public method implements one RevertedPlotDao operation against the single table
 * reverted_plots, and every read and write goes through the one RoomDatabase passed to the
 * constructor.
 */
@SuppressWarnings("unchecked")
public final class RevertedPlotDao_Impl implements RevertedPlotDao {
  /**
   * Database that owns the connection, the transactions and the invalidation tracker. Every
   * statement, adapter and LiveData in this class is tied to it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insert. It supplies both the INSERT OR REPLACE
   * text and the binding of a RevertedPlot's fields to its fourteen placeholders.
   */
  private final EntityInsertionAdapter<RevertedPlot> __insertionAdapterOfRevertedPlot;

  /**
   * Built once and reused by update. It binds fifteen placeholders: fourteen column values plus
   * the pid used in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<RevertedPlot> __updateAdapterOfRevertedPlot;

  /**
   * Reusable statement for deleting one row by pid. Callers must acquire it and then release it so
   * that later calls can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable statement that empties the whole table. It follows the same acquire/release rule as
   * the single-row delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Creates all four statement holders up front, each bound to the same database. The SQL text
   * comes from the createQuery overrides below and is compiled when a statement is first needed.
   */
  public RevertedPlotDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRevertedPlot = new EntityInsertionAdapter<RevertedPlot>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 14 used in bind below, so a column
        // added or moved must change both places. OR REPLACE means a row that clashes on a unique
        // or primary key is replaced instead of failing. nullif(?, 0) turns a pid of 0 into NULL,
        // so a plot whose pid is still 0 is written with a NULL pid instead of the number 0.
        return "INSERT OR REPLACE INTO `reverted_plots` (`district`,`surveryReason`,`khatianNo`,`landLatLngList`,`landLatLng`,`plotNo`,`tahasil`,`plotCode`,`totalArea`,`village`,`villageId`,`completedStatus`,`pid`,`distanceFromUser`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RevertedPlot value) {
        if (value.getDistrict() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDistrict());
        }
        if (value.getSurveryReason() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSurveryReason());
        }
        if (value.getKhatianNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKhatianNo());
        }
        // The coordinate list cannot be bound directly, so it is first turned into one string. If
        // the converter returns null, column 4 is stored as NULL.
        final String _tmp = LatLngConverter.toString(value.getLandLatLngList());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getLandLatLng() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLandLatLng());
        }
        if (value.getPlotNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlotNo());
        }
        if (value.getTahasil() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTahasil());
        }
        if (value.getPlotCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlotCode());
        }
        if (value.getTotalArea() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTotalArea());
        }
        if (value.getVillage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVillage());
        }
        if (value.getVillageId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVillageId());
        }
        // These three values are primitives and are bound without a null check. completedStatus
        // and pid are widened to long, and distanceFromUser is bound as a double.
        stmt.bindLong(12, value.getCompletedStatus());
        // A pid of 0 bound here reaches the table as NULL because of the nullif in the insert
        // text.
        stmt.bindLong(13, value.getPid());
        stmt.bindDouble(14, value.getDistanceFromUser());
      }
    };
    this.__updateAdapterOfRevertedPlot = new EntityDeletionOrUpdateAdapter<RevertedPlot>(__db) {
      @Override
      public String createQuery() {
        // All fourteen columns are overwritten, pid included, for the row whose pid matches the
        // fifteenth placeholder. OR ABORT makes a constraint violation fail the statement instead
        // of replacing rows. If no row has that pid, nothing changes and no error is raised.
        return "UPDATE OR ABORT `reverted_plots` SET `district` = ?,`surveryReason` = ?,`khatianNo` = ?,`landLatLngList` = ?,`landLatLng` = ?,`plotNo` = ?,`tahasil` = ?,`plotCode` = ?,`totalArea` = ?,`village` = ?,`villageId` = ?,`completedStatus` = ?,`pid` = ?,`distanceFromUser` = ? WHERE `pid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RevertedPlot value) {
        // The binding for indexes 1 to 14 matches the insert adapter field for field, so the SET
        // list and the INSERT column list must be kept in the same order.
        if (value.getDistrict() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDistrict());
        }
        if (value.getSurveryReason() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSurveryReason());
        }
        if (value.getKhatianNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKhatianNo());
        }
        // Same list-to-string conversion as on insert, so a stored row and an updated row use one
        // text format for the coordinate list.
        final String _tmp = LatLngConverter.toString(value.getLandLatLngList());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getLandLatLng() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLandLatLng());
        }
        if (value.getPlotNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlotNo());
        }
        if (value.getTahasil() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTahasil());
        }
        if (value.getPlotCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlotCode());
        }
        if (value.getTotalArea() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTotalArea());
        }
        if (value.getVillage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVillage());
        }
        if (value.getVillageId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVillageId());
        }
        stmt.bindLong(12, value.getCompletedStatus());
        stmt.bindLong(13, value.getPid());
        stmt.bindDouble(14, value.getDistanceFromUser());
        // The WHERE pid comes from the same object as the SET pid. For example, a plot with pid 7
        // is written as SET pid = 7 WHERE pid = 7, so this method cannot move a row to a new pid.
        stmt.bindLong(15, value.getPid());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes at most the rows whose pid equals the bound value. An unknown pid deletes
        // nothing and is not an error.
        final String _query = "DELETE FROM reverted_plots WHERE pid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in reverted_plots is removed.
        final String _query = "delete from reverted_plots";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RevertedPlot plot) {
    // Room check that this blocking call is not being made from inside a coroutine-based
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, binds the plot with bind above, executes it and
      // releases the statement itself.
      __insertionAdapterOfRevertedPlot.insert(plot);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RevertedPlot plot) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRevertedPlot.handle(plot);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int pid) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and its parameter bound before the transaction starts. The release
    // in finally below returns it even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released, so the shared statement is not
      // handed back while its transaction is still open.
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public LiveData<List<RevertedPlot>> getPlots(final String villageId, final int completedStatus) {
    final String _sql = "select * from reverted_plots where villageId=? AND completedStatus=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null villageId is bound as NULL. Because villageId = NULL is never true in SQL, a null
    // argument yields an empty list, not the rows whose villageId is null.
    if (villageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, villageId);
    }
    _argIndex = 2;
    // completedStatus is compared as an integer. For example, villageId "A" with status 1 matches
    // only rows holding exactly "A" and 1.
    _statement.bindLong(_argIndex, completedStatus);
    // The table array tells the invalidation tracker which table's changes trigger a rerun. The
    // false flag means the Callable runs its query without wrapping it in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"reverted_plots"}, false, new Callable<List<RevertedPlot>>() {
      @Override
      public List<RevertedPlot> call() throws Exception {
        // Runs the already-bound query on whatever thread evaluates the LiveData. The cursor is
        // always closed in finally, even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, not once per row, and a missing column
          // raises an exception instead of reading the wrong field.
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfSurveryReason = CursorUtil.getColumnIndexOrThrow(_cursor, "surveryReason");
          final int _cursorIndexOfKhatianNo = CursorUtil.getColumnIndexOrThrow(_cursor, "khatianNo");
          final int _cursorIndexOfLandLatLngList = CursorUtil.getColumnIndexOrThrow(_cursor, "landLatLngList");
          final int _cursorIndexOfLandLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "landLatLng");
          final int _cursorIndexOfPlotNo = CursorUtil.getColumnIndexOrThrow(_cursor, "plotNo");
          final int _cursorIndexOfTahasil = CursorUtil.getColumnIndexOrThrow(_cursor, "tahasil");
          final int _cursorIndexOfPlotCode = CursorUtil.getColumnIndexOrThrow(_cursor, "plotCode");
          final int _cursorIndexOfTotalArea = CursorUtil.getColumnIndexOrThrow(_cursor, "totalArea");
          final int _cursorIndexOfVillage = CursorUtil.getColumnIndexOrThrow(_cursor, "village");
          final int _cursorIndexOfVillageId = CursorUtil.getColumnIndexOrThrow(_cursor, "villageId");
          final int _cursorIndexOfCompletedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "completedStatus");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfDistanceFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromUser");
          // Sized to the row count up front. A query that matches nothing returns an empty list,
          // not null.
          final List<RevertedPlot> _result = new ArrayList<RevertedPlot>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RevertedPlot _item;
            final String _tmpDistrict;
            if (_cursor.isNull(_cursorIndexOfDistrict)) {
              _tmpDistrict = null;
            } else {
              _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            }
            final String _tmpSurveryReason;
            if (_cursor.isNull(_cursorIndexOfSurveryReason)) {
              _tmpSurveryReason = null;
            } else {
              _tmpSurveryReason = _cursor.getString(_cursorIndexOfSurveryReason);
            }
            final String _tmpKhatianNo;
            if (_cursor.isNull(_cursorIndexOfKhatianNo)) {
              _tmpKhatianNo = null;
            } else {
              _tmpKhatianNo = _cursor.getString(_cursorIndexOfKhatianNo);
            }
            // The stored coordinate text, or null, is handed to LatLngConverter.toList, so
            // whatever that converter returns for null becomes the object's list.
            final List<LandLatLng> _tmpLandLatLngList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLandLatLngList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLandLatLngList);
            }
            _tmpLandLatLngList = LatLngConverter.toList(_tmp);
            final String _tmpLandLatLng;
            if (_cursor.isNull(_cursorIndexOfLandLatLng)) {
              _tmpLandLatLng = null;
            } else {
              _tmpLandLatLng = _cursor.getString(_cursorIndexOfLandLatLng);
            }
            final String _tmpPlotNo;
            if (_cursor.isNull(_cursorIndexOfPlotNo)) {
              _tmpPlotNo = null;
            } else {
              _tmpPlotNo = _cursor.getString(_cursorIndexOfPlotNo);
            }
            final String _tmpTahasil;
            if (_cursor.isNull(_cursorIndexOfTahasil)) {
              _tmpTahasil = null;
            } else {
              _tmpTahasil = _cursor.getString(_cursorIndexOfTahasil);
            }
            final String _tmpPlotCode;
            if (_cursor.isNull(_cursorIndexOfPlotCode)) {
              _tmpPlotCode = null;
            } else {
              _tmpPlotCode = _cursor.getString(_cursorIndexOfPlotCode);
            }
            final String _tmpTotalArea;
            if (_cursor.isNull(_cursorIndexOfTotalArea)) {
              _tmpTotalArea = null;
            } else {
              _tmpTotalArea = _cursor.getString(_cursorIndexOfTotalArea);
            }
            final String _tmpVillage;
            if (_cursor.isNull(_cursorIndexOfVillage)) {
              _tmpVillage = null;
            } else {
              _tmpVillage = _cursor.getString(_cursorIndexOfVillage);
            }
            final String _tmpVillageId;
            if (_cursor.isNull(_cursorIndexOfVillageId)) {
              _tmpVillageId = null;
            } else {
              _tmpVillageId = _cursor.getString(_cursorIndexOfVillageId);
            }
            final int _tmpCompletedStatus;
            _tmpCompletedStatus = _cursor.getInt(_cursorIndexOfCompletedStatus);
            final int _tmpPid;
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            final double _tmpDistanceFromUser;
            _tmpDistanceFromUser = _cursor.getDouble(_cursorIndexOfDistanceFromUser);
            // Constructor arguments follow the column order, so the RevertedPlot constructor
            // signature and this call must stay in step.
            _item = new RevertedPlot(_tmpDistrict,_tmpSurveryReason,_tmpKhatianNo,_tmpLandLatLngList,_tmpLandLatLng,_tmpPlotNo,_tmpTahasil,_tmpPlotCode,_tmpTotalArea,_tmpVillage,_tmpVillageId,_tmpCompletedStatus,_tmpPid,_tmpDistanceFromUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The bound statement is kept so that the next
          // invalidation can rerun the same query.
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
  public LiveData<RevertedPlot> getPlotFromId(final int plotId) {
    final String _sql = "select * from reverted_plots where pid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // plotId is bound once here and reused on each rerun, so observing a different plot needs a
    // new call.
    _statement.bindLong(_argIndex, plotId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"reverted_plots"}, false, new Callable<RevertedPlot>() {
      @Override
      public RevertedPlot call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfSurveryReason = CursorUtil.getColumnIndexOrThrow(_cursor, "surveryReason");
          final int _cursorIndexOfKhatianNo = CursorUtil.getColumnIndexOrThrow(_cursor, "khatianNo");
          final int _cursorIndexOfLandLatLngList = CursorUtil.getColumnIndexOrThrow(_cursor, "landLatLngList");
          final int _cursorIndexOfLandLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "landLatLng");
          final int _cursorIndexOfPlotNo = CursorUtil.getColumnIndexOrThrow(_cursor, "plotNo");
          final int _cursorIndexOfTahasil = CursorUtil.getColumnIndexOrThrow(_cursor, "tahasil");
          final int _cursorIndexOfPlotCode = CursorUtil.getColumnIndexOrThrow(_cursor, "plotCode");
          final int _cursorIndexOfTotalArea = CursorUtil.getColumnIndexOrThrow(_cursor, "totalArea");
          final int _cursorIndexOfVillage = CursorUtil.getColumnIndexOrThrow(_cursor, "village");
          final int _cursorIndexOfVillageId = CursorUtil.getColumnIndexOrThrow(_cursor, "villageId");
          final int _cursorIndexOfCompletedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "completedStatus");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfDistanceFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromUser");
          final RevertedPlot _result;
          // Only the first matching row is read. If pid matches several rows, the rest are
          // ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpDistrict;
            if (_cursor.isNull(_cursorIndexOfDistrict)) {
              _tmpDistrict = null;
            } else {
              _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            }
            final String _tmpSurveryReason;
            if (_cursor.isNull(_cursorIndexOfSurveryReason)) {
              _tmpSurveryReason = null;
            } else {
              _tmpSurveryReason = _cursor.getString(_cursorIndexOfSurveryReason);
            }
            final String _tmpKhatianNo;
            if (_cursor.isNull(_cursorIndexOfKhatianNo)) {
              _tmpKhatianNo = null;
            } else {
              _tmpKhatianNo = _cursor.getString(_cursorIndexOfKhatianNo);
            }
            final List<LandLatLng> _tmpLandLatLngList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLandLatLngList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLandLatLngList);
            }
            _tmpLandLatLngList = LatLngConverter.toList(_tmp);
            final String _tmpLandLatLng;
            if (_cursor.isNull(_cursorIndexOfLandLatLng)) {
              _tmpLandLatLng = null;
            } else {
              _tmpLandLatLng = _cursor.getString(_cursorIndexOfLandLatLng);
            }
            final String _tmpPlotNo;
            if (_cursor.isNull(_cursorIndexOfPlotNo)) {
              _tmpPlotNo = null;
            } else {
              _tmpPlotNo = _cursor.getString(_cursorIndexOfPlotNo);
            }
            final String _tmpTahasil;
            if (_cursor.isNull(_cursorIndexOfTahasil)) {
              _tmpTahasil = null;
            } else {
              _tmpTahasil = _cursor.getString(_cursorIndexOfTahasil);
            }
            final String _tmpPlotCode;
            if (_cursor.isNull(_cursorIndexOfPlotCode)) {
              _tmpPlotCode = null;
            } else {
              _tmpPlotCode = _cursor.getString(_cursorIndexOfPlotCode);
            }
            final String _tmpTotalArea;
            if (_cursor.isNull(_cursorIndexOfTotalArea)) {
              _tmpTotalArea = null;
            } else {
              _tmpTotalArea = _cursor.getString(_cursorIndexOfTotalArea);
            }
            final String _tmpVillage;
            if (_cursor.isNull(_cursorIndexOfVillage)) {
              _tmpVillage = null;
            } else {
              _tmpVillage = _cursor.getString(_cursorIndexOfVillage);
            }
            final String _tmpVillageId;
            if (_cursor.isNull(_cursorIndexOfVillageId)) {
              _tmpVillageId = null;
            } else {
              _tmpVillageId = _cursor.getString(_cursorIndexOfVillageId);
            }
            final int _tmpCompletedStatus;
            _tmpCompletedStatus = _cursor.getInt(_cursorIndexOfCompletedStatus);
            final int _tmpPid;
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            final double _tmpDistanceFromUser;
            _tmpDistanceFromUser = _cursor.getDouble(_cursorIndexOfDistanceFromUser);
            _result = new RevertedPlot(_tmpDistrict,_tmpSurveryReason,_tmpKhatianNo,_tmpLandLatLngList,_tmpLandLatLng,_tmpPlotNo,_tmpTahasil,_tmpPlotCode,_tmpTotalArea,_tmpVillage,_tmpVillageId,_tmpCompletedStatus,_tmpPid,_tmpDistanceFromUser);
          } else {
            // No matching row, for example after delete(plotId), makes the LiveData emit null, so
            // observers must handle a null plot.
            _result = null;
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
  public LiveData<List<RevertedPlot>> getAllPlots() {
    final String _sql = "select * from reverted_plots";
    // A query with no parameters is acquired with zero bind slots and then handed straight to the
    // LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"reverted_plots"}, false, new Callable<List<RevertedPlot>>() {
      @Override
      public List<RevertedPlot> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfSurveryReason = CursorUtil.getColumnIndexOrThrow(_cursor, "surveryReason");
          final int _cursorIndexOfKhatianNo = CursorUtil.getColumnIndexOrThrow(_cursor, "khatianNo");
          final int _cursorIndexOfLandLatLngList = CursorUtil.getColumnIndexOrThrow(_cursor, "landLatLngList");
          final int _cursorIndexOfLandLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "landLatLng");
          final int _cursorIndexOfPlotNo = CursorUtil.getColumnIndexOrThrow(_cursor, "plotNo");
          final int _cursorIndexOfTahasil = CursorUtil.getColumnIndexOrThrow(_cursor, "tahasil");
          final int _cursorIndexOfPlotCode = CursorUtil.getColumnIndexOrThrow(_cursor, "plotCode");
          final int _cursorIndexOfTotalArea = CursorUtil.getColumnIndexOrThrow(_cursor, "totalArea");
          final int _cursorIndexOfVillage = CursorUtil.getColumnIndexOrThrow(_cursor, "village");
          final int _cursorIndexOfVillageId = CursorUtil.getColumnIndexOrThrow(_cursor, "villageId");
          final int _cursorIndexOfCompletedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "completedStatus");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfDistanceFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromUser");
          // As in getPlots, an empty table gives an empty list rather than null.
          final List<RevertedPlot> _result = new ArrayList<RevertedPlot>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RevertedPlot _item;
            final String _tmpDistrict;
            if (_cursor.isNull(_cursorIndexOfDistrict)) {
              _tmpDistrict = null;
            } else {
              _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            }
            final String _tmpSurveryReason;
            if (_cursor.isNull(_cursorIndexOfSurveryReason)) {
              _tmpSurveryReason = null;
            } else {
              _tmpSurveryReason = _cursor.getString(_cursorIndexOfSurveryReason);
            }
            final String _tmpKhatianNo;
            if (_cursor.isNull(_cursorIndexOfKhatianNo)) {
              _tmpKhatianNo = null;
            } else {
              _tmpKhatianNo = _cursor.getString(_cursorIndexOfKhatianNo);
            }
            final List<LandLatLng> _tmpLandLatLngList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLandLatLngList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLandLatLngList);
            }
            _tmpLandLatLngList = LatLngConverter.toList(_tmp);
            final String _tmpLandLatLng;
            if (_cursor.isNull(_cursorIndexOfLandLatLng)) {
              _tmpLandLatLng = null;
            } else {
              _tmpLandLatLng = _cursor.getString(_cursorIndexOfLandLatLng);
            }
            final String _tmpPlotNo;
            if (_cursor.isNull(_cursorIndexOfPlotNo)) {
              _tmpPlotNo = null;
            } else {
              _tmpPlotNo = _cursor.getString(_cursorIndexOfPlotNo);
            }
            final String _tmpTahasil;
            if (_cursor.isNull(_cursorIndexOfTahasil)) {
              _tmpTahasil = null;
            } else {
              _tmpTahasil = _cursor.getString(_cursorIndexOfTahasil);
            }
            final String _tmpPlotCode;
            if (_cursor.isNull(_cursorIndexOfPlotCode)) {
              _tmpPlotCode = null;
            } else {
              _tmpPlotCode = _cursor.getString(_cursorIndexOfPlotCode);
            }
            final String _tmpTotalArea;
            if (_cursor.isNull(_cursorIndexOfTotalArea)) {
              _tmpTotalArea = null;
            } else {
              _tmpTotalArea = _cursor.getString(_cursorIndexOfTotalArea);
            }
            final String _tmpVillage;
            if (_cursor.isNull(_cursorIndexOfVillage)) {
              _tmpVillage = null;
            } else {
              _tmpVillage = _cursor.getString(_cursorIndexOfVillage);
            }
            final String _tmpVillageId;
            if (_cursor.isNull(_cursorIndexOfVillageId)) {
              _tmpVillageId = null;
            } else {
              _tmpVillageId = _cursor.getString(_cursorIndexOfVillageId);
            }
            final int _tmpCompletedStatus;
            _tmpCompletedStatus = _cursor.getInt(_cursorIndexOfCompletedStatus);
            final int _tmpPid;
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            final double _tmpDistanceFromUser;
            _tmpDistanceFromUser = _cursor.getDouble(_cursorIndexOfDistanceFromUser);
            _item = new RevertedPlot(_tmpDistrict,_tmpSurveryReason,_tmpKhatianNo,_tmpLandLatLngList,_tmpLandLatLng,_tmpPlotNo,_tmpTahasil,_tmpPlotCode,_tmpTotalArea,_tmpVillage,_tmpVillageId,_tmpCompletedStatus,_tmpPid,_tmpDistanceFromUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as the other LiveData queries: the statement lives as long as the
      // Callable that reruns it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM reverted_plots";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The check comes after acquiring the pooled query but before the cursor is opened. If it
    // throws, the statement is not released by the finally below.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 fallback only matters if the cursor unexpectedly
      // comes back empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released straight after use because no LiveData keeps it for reruns.
      _statement.release();
    }
  }

  /**
   * Empty because LatLngConverter is called only through static methods, so Room has no converter
   * instances to supply to this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
