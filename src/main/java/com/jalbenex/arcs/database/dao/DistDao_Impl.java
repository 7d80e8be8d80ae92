/*
 * Stores and reads DistrictData objects as rows of dist_table through Room, using the columns
 * districtId, districtName and the integer key id. The constructor builds one statement adapter
 * per write operation up front. Each public write method wraps its adapter in a transaction that
 * commits only if setTransactionSuccessful runs before endTransaction, so an exception rolls the
 * change back. All methods share the one RoomDatabase and start with a check that they are not
 * running inside a suspending transaction. The read method runs a pooled query and builds a new
 * DistrictData from each cursor row.
 */
package com.jalbenex.arcs.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbenex.arcs.model.DistrictData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 区县编码表Dao 实现类
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DistDao_Impl implements DistDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DistrictData> __insertionAdapterOfDistrictData;

  // Builds the same SQL as the adapter above, but only insertAll uses it, so single and bulk
  // inserts each keep their own adapter.
  private final EntityInsertionAdapter<DistrictData> __insertionAdapterOfDistrictData_1;

  private final EntityDeletionOrUpdateAdapter<DistrictData> __deletionAdapterOfDistrictData;

  private final EntityDeletionOrUpdateAdapter<DistrictData> __updateAdapterOfDistrictData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDistricts;

  public DistDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDistrictData = new EntityInsertionAdapter<DistrictData>(__db) {
      @Override
      public String createQuery() {
        // A zero id is bound as NULL, so the table assigns the key; id 0 gets the next free row
        // id, while id 7 is stored as 7. REPLACE means an existing id is overwritten.
        return "INSERT OR REPLACE INTO `dist_table` (`districtId`,`districtName`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DistrictData value) {
        if (value.getDistrictId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDistrictId());
        }
        if (value.getDistrictName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDistrictName());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.__insertionAdapterOfDistrictData_1 = new EntityInsertionAdapter<DistrictData>(__db) {
      @Override
      public String createQuery() {
        // Like insert, REPLACE overwrites any row already holding the same id, so reloading a
        // list never fails on duplicates.
        return "INSERT OR REPLACE INTO `dist_table` (`districtId`,`districtName`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DistrictData value) {
        if (value.getDistrictId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDistrictId());
        }
        if (value.getDistrictName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDistrictName());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    // Rows are matched on id alone, so the district fields of the passed object are ignored, and
    // an id with no stored row deletes nothing without throwing.
    this.__deletionAdapterOfDistrictData = new EntityDeletionOrUpdateAdapter<DistrictData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `dist_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DistrictData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDistrictData = new EntityDeletionOrUpdateAdapter<DistrictData>(__db) {
      @Override
      public String createQuery() {
        // The object's id is bound to both SET and WHERE, so the key never changes. With OR ABORT,
        // a constraint conflict throws, and update's transaction then rolls back.
        return "UPDATE OR ABORT `dist_table` SET `districtId` = ?,`districtName` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DistrictData value) {
        if (value.getDistrictId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDistrictId());
        }
        if (value.getDistrictName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDistrictName());
        }
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getId());
      }
    };
    // Holds one compiled statement that is reused across calls, so every acquire must be paired
    // with a release.
    this.__preparedStmtOfDeleteAllDistricts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from dist_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DistrictData dist) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDistrictData.insert(dist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<DistrictData> distList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list runs in one transaction: if the third of five rows throws, none of the five
      // stay stored.
      __insertionAdapterOfDistrictData_1.insert(distList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DistrictData dist) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDistrictData.handle(dist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DistrictData dist) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDistrictData.handle(dist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllDistricts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDistricts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in finally after endTransaction, so the shared statement goes back even
      // when the delete throws.
      __preparedStmtOfDeleteAllDistricts.release(_stmt);
    }
  }

  @Override
  public List<DistrictData> getAllDistricts() {
    final String _sql = "select * from dist_table";
    // Zero is the number of bind arguments, since the query takes no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks Room not to copy the cursor, so this live cursor has to be closed in
    // the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because select * does not fix their order in the query text,
      // and a missing column throws here rather than reading the wrong field.
      final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // getCount presizes the list, and an empty table yields an empty list rather than null.
      final List<DistrictData> _result = new ArrayList<DistrictData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DistrictData _item;
        final String _tmpDistrictId;
        // A NULL text column becomes a null field, matching how the adapters write null fields as
        // NULL.
        if (_cursor.isNull(_cursorIndexOfDistrictId)) {
          _tmpDistrictId = null;
        } else {
          _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
        }
        final String _tmpDistrictName;
        if (_cursor.isNull(_cursorIndexOfDistrictName)) {
          _tmpDistrictName = null;
        } else {
          _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new DistrictData(_tmpDistrictId,_tmpDistrictName,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query object to Room's shared pool, and this runs only after the
      // cursor is closed.
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to a String or an int, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
