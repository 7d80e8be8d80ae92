/*
 * Stores and reads PendingPlot rows in the plots_table table of a Room database. Each write hands
 * a PendingPlot, or bare ids and a status, to an adapter or a shared prepared statement. It runs
 * in its own transaction, which commits only if the statement finishes without throwing. Each read
 * binds its arguments to a RoomSQLiteQuery, runs it through DBUtil and copies every cursor row,
 * column by column, into a new PendingPlot, turning the landLatLngList text back into a list with
 * LatLngConverter. LiveData reads rerun whenever the table changes; the int and List reads run
 * once and release their query at once.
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
import com.jalbenex.arcs.model.PendingPlot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements PlotDao on top of one RoomDatabase; every adapter and shared statement below is built
 * once in the constructor and reused for the life of this object, so the class keeps no other
 * state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlotDao_Impl implements PlotDao {
  // Database that every adapter, shared statement and query in this class runs against; it also
  // owns the transactions and the invalidation tracker used by the LiveData reads.
  private final RoomDatabase __db;

  // Writes a whole PendingPlot with INSERT OR REPLACE; used by insert and insertAll.
  private final EntityInsertionAdapter<PendingPlot> __insertionAdapterOfPendingPlot;

  // Deletes a PendingPlot by its pid alone; no other field of the object is read.
  private final EntityDeletionOrUpdateAdapter<PendingPlot> __deletionAdapterOfPendingPlot;

  // Rewrites every column of the row whose pid matches the given PendingPlot; used by update.
  private final EntityDeletionOrUpdateAdapter<PendingPlot> __updateAdapterOfPendingPlot;

  // Reusable statement that empties plots_table; acquired and released around each deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement that deletes one row by pid; deletePlot binds the id on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeletePlot;

  // Reusable statement that changes only completedStatus of one row, leaving the other columns as
  // they are.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCompleteStatus;

  // Builds all adapters and shared statements up front; none of them touches the database until a
  // DAO method calls it.
  public PlotDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in the query and the bind indexes 1 to 14 in bind() must stay in the same
    // order; a column added to one but not the other shifts every later value into the wrong
    // column.
    this.__insertionAdapterOfPendingPlot = new EntityInsertionAdapter<PendingPlot>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a pid of 0 as NULL instead of 0, so an unsaved plot with pid 0 is not
        // written under key 0. A pid of 5 passes through unchanged. OR REPLACE means a row whose
        // pid conflicts is removed and this one is written in its place, rather than the insert
        // failing.
        return "INSERT OR REPLACE INTO `plots_table` (`district`,`surveryReason`,`khatianNo`,`landLatLngList`,`landLatLng`,`plotNo`,`tahasil`,`plotCode`,`totalArea`,`village`,`villageId`,`completedStatus`,`pid`,`distanceFromUser`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingPlot value) {
        // Each String field is checked first because bindString does not take null; a null field
        // becomes an SQL NULL in its column.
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
        final String _tmp;
        // The point list is stored as one text value; LatLngConverter.toString produces it, and a
        // null result from the converter is written as NULL rather than passed to bindString.
        _tmp = LatLngConverter.toString(value.getLandLatLngList());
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
        // completedStatus, pid and distanceFromUser are primitives, so they are bound without a
        // null check and the row always gets a number in these three columns.
        stmt.bindLong(12, value.getCompletedStatus());
        stmt.bindLong(13, value.getPid());
        stmt.bindDouble(14, value.getDistanceFromUser());
      }
    };
    // Only the pid placeholder is bound, so two PendingPlot objects with the same pid delete the
    // same row whatever their other fields hold.
    this.__deletionAdapterOfPendingPlot = new EntityDeletionOrUpdateAdapter<PendingPlot>(__db) {
      @Override
      public String createQuery() {
        // A pid that matches no row deletes nothing and raises no error.
        return "DELETE FROM `plots_table` WHERE `pid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingPlot value) {
        stmt.bindLong(1, value.getPid());
      }
    };
    this.__updateAdapterOfPendingPlot = new EntityDeletionOrUpdateAdapter<PendingPlot>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception instead of
        // replacing another row. Because update() wraps the call in a transaction, that exception
        // skips setTransactionSuccessful and the change is rolled back.
        return "UPDATE OR ABORT `plots_table` SET `district` = ?,`surveryReason` = ?,`khatianNo` = ?,`landLatLngList` = ?,`landLatLng` = ?,`plotNo` = ?,`tahasil` = ?,`plotCode` = ?,`totalArea` = ?,`village` = ?,`villageId` = ?,`completedStatus` = ?,`pid` = ?,`distanceFromUser` = ? WHERE `pid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingPlot value) {
        // Indexes 1 to 14 follow the SET list in the query text and must stay in that order, the
        // same layout as the insert adapter.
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
        final String _tmp;
        // The list goes through the same LatLngConverter.toString as on insert, so rows written by
        // either path can be read back by toList.
        _tmp = LatLngConverter.toString(value.getLandLatLngList());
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
        // pid is bound twice: at 13 as the new value and at 15 in the WHERE clause. With pid 7 the
        // statement runs SET pid = 7 WHERE pid = 7, so the key never changes and no other row is
        // touched.
        stmt.bindLong(13, value.getPid());
        stmt.bindDouble(14, value.getDistanceFromUser());
        stmt.bindLong(15, value.getPid());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is removed in one statement.
        final String _query = "delete from plots_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePlot = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled with the plotId passed to deletePlot.
        final String _query = "DELETE FROM plots_table WHERE pid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCompleteStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new status and placeholder 2 the pid; updateCompleteStatus binds
        // them in that order.
        final String _query = "UPDATE plots_table SET completedStatus=? WHERE pid=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PendingPlot plot) {
    // Fails fast when called from inside a suspending transaction, where this blocking transaction
    // could not join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPendingPlot.insert(plot);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<PendingPlot> plotList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPendingPlot.insert(plotList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PendingPlot plot) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPendingPlot.handle(plot);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PendingPlot plot) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPendingPlot.handle(plot);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it is handed back even when the delete throws.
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
  public void deletePlot(final int plotId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlot.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction begins; binding needs no open transaction.
    _stmt.bindLong(_argIndex, plotId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePlot.release(_stmt);
    }
  }

  @Override
  public void updateCompleteStatus(final int completedStatus, final int plotId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompleteStatus.acquire();
    int _argIndex = 1;
    // Arguments are bound in the order of the placeholders in the SQL: status first, then pid.
    // With (1, 42) the statement sets completedStatus to 1 on the row whose pid is 42.
    _stmt.bindLong(_argIndex, completedStatus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, plotId);
    __db.beginTransaction();
    try {
      // The statement is released in finally after endTransaction, so the next caller can acquire
      // it whether or not the update succeeded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCompleteStatus.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PendingPlot>> getPlots(final String villageId, final int completedStatus) {
    final String _sql = "select * from plots_table where villageId=? AND completedStatus=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null villageId is bound as NULL, and in SQL villageId = NULL is never true, so a null id
    // yields an empty list rather than the plots with no village.
    if (villageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, villageId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, completedStatus);
    // The table array tells the invalidation tracker which table changes should rerun the
    // Callable; the false flag runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"plots_table"}, false, new Callable<List<PendingPlot>>() {
      @Override
      public List<PendingPlot> call() throws Exception {
        // Each run opens a new cursor on the same bound statement, so the arguments bound above
        // are reused for every rerun.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run instead of once per row;
          // getColumnIndexOrThrow throws if the table lacks one of these columns.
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
          // The list is sized from the row count, so it does not need to grow while rows are
          // added.
          final List<PendingPlot> _result = new ArrayList<PendingPlot>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PendingPlot _item;
            final String _tmpDistrict;
            // Each text column is checked with isNull first so that an SQL NULL becomes a null
            // field in the new PendingPlot.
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
            // LatLngConverter.toList turns the stored text back into the list of LandLatLng
            // points; it gets null when the column is NULL.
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
            // The numeric columns are read without a null check, matching the primitive int and
            // double fields they fill.
            _tmpCompletedStatus = _cursor.getInt(_cursorIndexOfCompletedStatus);
            final int _tmpPid;
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            final double _tmpDistanceFromUser;
            _tmpDistanceFromUser = _cursor.getDouble(_cursorIndexOfDistanceFromUser);
            // Constructor arguments follow the same column order as the insert query; changing the
            // PendingPlot constructor needs the same change here and in the other three
            // row-mapping blocks.
            _item = new PendingPlot(_tmpDistrict,_tmpSurveryReason,_tmpKhatianNo,_tmpLandLatLngList,_tmpLandLatLng,_tmpPlotNo,_tmpTahasil,_tmpPlotCode,_tmpTotalArea,_tmpVillage,_tmpVillageId,_tmpCompletedStatus,_tmpPid,_tmpDistanceFromUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so a mapping failure still frees it; the query object
          // itself stays open for later reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is released only when this Callable is garbage-collected, since the
        // LiveData may rerun it for as long as it is held.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<PendingPlot> getPlotFromId(final int plotId) {
    final String _sql = "select * from plots_table where pid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, plotId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"plots_table"}, false, new Callable<PendingPlot>() {
      @Override
      public PendingPlot call() throws Exception {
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
          final PendingPlot _result;
          // Only the first row is read. If no row has the pid, for example after deletePlot, the
          // LiveData emits null, so observers must handle a missing plot.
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
            _result = new PendingPlot(_tmpDistrict,_tmpSurveryReason,_tmpKhatianNo,_tmpLandLatLngList,_tmpLandLatLng,_tmpPlotNo,_tmpTahasil,_tmpPlotCode,_tmpTotalArea,_tmpVillage,_tmpVillageId,_tmpCompletedStatus,_tmpPid,_tmpDistanceFromUser);
          } else {
            // Null marks that no row matched; it is not an error.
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
  public LiveData<List<PendingPlot>> getAllPlots() {
    final String _sql = "select * from plots_table";
    // The 0 argument count means nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"plots_table"}, false, new Callable<List<PendingPlot>>() {
      @Override
      public List<PendingPlot> call() throws Exception {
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
          final List<PendingPlot> _result = new ArrayList<PendingPlot>(_cursor.getCount());
          // An empty table leaves the loop at once and emits an empty list rather than null.
          while(_cursor.moveToNext()) {
            final PendingPlot _item;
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
            _item = new PendingPlot(_tmpDistrict,_tmpSurveryReason,_tmpKhatianNo,_tmpLandLatLngList,_tmpLandLatLng,_tmpPlotNo,_tmpTahasil,_tmpPlotCode,_tmpTotalArea,_tmpVillage,_tmpVillageId,_tmpCompletedStatus,_tmpPid,_tmpDistanceFromUser);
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
  public int getCount(final String villageId) {
    final String _sql = "SELECT COUNT(*) FROM plots_table  where villageId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null villageId binds NULL, which matches no row, so the count is 0.
    if (villageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, villageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row even for an empty table; the else branch to 0 only covers a
      // cursor with no row at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released right after the cursor is closed because, unlike the LiveData reads,
      // nothing runs it again.
      _statement.release();
    }
  }

  @Override
  public int getStatusWiseCount(final int completedStatus) {
    final String _sql = "SELECT COUNT(*) FROM plots_table  where completedStatus=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, completedStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  @Override
  public LiveData<Integer> getCount() {
    final String _sql = "SELECT COUNT(*) FROM plots_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"plots_table"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Emits null if the cursor has no row or the count column is NULL, so observers that
          // unbox to int must check for null first.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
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
  public int getCount2() {
    final String _sql = "SELECT COUNT(*) FROM plots_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  @Override
  public List<PendingPlot> searchPlots(final String plotNo) {
    // The argument is wrapped in % wildcards in SQL, so "12" matches "12", "112" and "12A". Any %
    // or _ inside the argument also acts as a LIKE wildcard. A null argument makes the whole
    // pattern NULL, which matches no row, giving an empty list.
    final String _sql = "SELECT * FROM plots_table WHERE plotNo LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (plotNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plotNo);
    }
    __db.assertNotSuspendingTransaction();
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
      // Rows are mapped with the same column-by-column steps as the LiveData reads, but straight
      // into a list that is returned to the caller.
      final List<PendingPlot> _result = new ArrayList<PendingPlot>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PendingPlot _item;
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
        _item = new PendingPlot(_tmpDistrict,_tmpSurveryReason,_tmpKhatianNo,_tmpLandLatLngList,_tmpLandLatLng,_tmpPlotNo,_tmpTahasil,_tmpPlotCode,_tmpTotalArea,_tmpVillage,_tmpVillageId,_tmpCompletedStatus,_tmpPid,_tmpDistanceFromUser);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the query are both freed here, since this read does not keep them for
      // reruns.
      _statement.release();
    }
  }

  // Reports that no converter instances have to be supplied to the database for this DAO;
  // LatLngConverter is called here through static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
