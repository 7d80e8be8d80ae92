/*
 * Implements BlockDao on a Room database, mapping BlockData objects to rows of block_table. The
 * constructor builds two insertion adapters, a deletion adapter, an update adapter and a shared
 * delete-all statement, all bound to the same database. Each write method wraps one adapter or
 * statement call in a transaction that it begins, marks successful and ends itself, so a throw
 * rolls the write back. Reads bind their arguments to a RoomSQLiteQuery, run it through DBUtil and
 * copy each cursor row into a new BlockData. getBlocks runs once per call, while getAllBlocks
 * returns LiveData that re-runs its query whenever block_table is invalidated.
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

import com.jalbenex.arcs.model.BlockData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BlockDao_Impl implements BlockDao {
  // Supplies the transactions and the invalidation tracker, and every adapter and statement below
  // is created against it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BlockData> __insertionAdapterOfBlockData;

  // Has the same SQL and binding as the adapter above; insert uses the first one and insertAll
  // uses this one.
  private final EntityInsertionAdapter<BlockData> __insertionAdapterOfBlockData_1;

  private final EntityDeletionOrUpdateAdapter<BlockData> __deletionAdapterOfBlockData;

  private final EntityDeletionOrUpdateAdapter<BlockData> __updateAdapterOfBlockData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BlockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlockData = new EntityInsertionAdapter<BlockData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL instead of 0, and OR REPLACE removes a
        // conflicting row and writes the new one instead of failing.
        return "INSERT OR REPLACE INTO `block_table` (`blockId`,`blockName`,`districtId`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlockData value) {
        // Placeholders are 1-based and follow the column order in the query; a null String is
        // bound with bindNull rather than passed to bindString.
        if (value.getBlockId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBlockId());
        }
        if (value.getBlockName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBlockName());
        }
        if (value.getDistrictId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDistrictId());
        }
        // id is a primitive, so it needs no null check; an id of 0 becomes NULL through the nullif
        // in the query.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__insertionAdapterOfBlockData_1 = new EntityInsertionAdapter<BlockData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `block_table` (`blockId`,`blockName`,`districtId`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlockData value) {
        if (value.getBlockId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBlockId());
        }
        if (value.getBlockName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBlockName());
        }
        if (value.getDistrictId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDistrictId());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__deletionAdapterOfBlockData = new EntityDeletionOrUpdateAdapter<BlockData>(__db) {
      @Override
      public String createQuery() {
        // Only id is matched, so a BlockData with id 7 deletes the row whose id is 7 whatever its
        // name or district.
        return "DELETE FROM `block_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlockData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBlockData = new EntityDeletionOrUpdateAdapter<BlockData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort the statement and throw instead of replacing
        // a row.
        return "UPDATE OR ABORT `block_table` SET `blockId` = ?,`blockName` = ?,`districtId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlockData value) {
        if (value.getBlockId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBlockId());
        }
        if (value.getBlockName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBlockName());
        }
        if (value.getDistrictId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDistrictId());
        }
        stmt.bindLong(4, value.getId());
        // The same id is bound twice: placeholder 4 sets the column and placeholder 5 selects the
        // row, so an update never changes a row's id.
        stmt.bindLong(5, value.getId());
      }
    };
    // Holds one compiled statement for reuse; each acquire must be matched by a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from block_table";
      }
    };
  }

  @Override
  public void insert(final BlockData block) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlockData.insert(block);
      // Reached only if the insert did not throw; otherwise endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<BlockData> blockList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element keeps none of
      // them; an empty list commits nothing.
      __insertionAdapterOfBlockData_1.insert(blockList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BlockData block) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so a block whose id matches no row
      // changes nothing and raises no error.
      __deletionAdapterOfBlockData.handle(block);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BlockData block) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, a block whose id matches no row updates nothing and gives no error.
      __updateAdapterOfBlockData.handle(block);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally after endTransaction, so the
    // statement is returned even if the delete throws.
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
  public List<BlockData> getBlocks(final String distId) {
    final String _sql = "select * from block_table where districtId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null distId binds NULL, and districtId = NULL is never true in SQL, so that call returns
    // an empty list.
    if (distId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, distId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread and returns the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their order in select * does not matter, but a missing
      // column throws.
      final int _cursorIndexOfBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "blockId");
      final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "blockName");
      final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Capacity is set to the row count, so the list never grows while filling.
      final List<BlockData> _result = new ArrayList<BlockData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BlockData _item;
        final String _tmpBlockId;
        if (_cursor.isNull(_cursorIndexOfBlockId)) {
          _tmpBlockId = null;
        } else {
          _tmpBlockId = _cursor.getString(_cursorIndexOfBlockId);
        }
        final String _tmpBlockName;
        if (_cursor.isNull(_cursorIndexOfBlockName)) {
          _tmpBlockName = null;
        } else {
          _tmpBlockName = _cursor.getString(_cursorIndexOfBlockName);
        }
        final String _tmpDistrictId;
        if (_cursor.isNull(_cursorIndexOfDistrictId)) {
          _tmpDistrictId = null;
        } else {
          _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new BlockData(_tmpBlockId,_tmpBlockName,_tmpDistrictId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<BlockData>> getAllBlocks() {
    final String _sql = "select * from block_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable is re-run each time block_table is invalidated; false means the query is not
    // run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"block_table"}, false, new Callable<List<BlockData>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<BlockData> call() throws Exception {
        // Only the cursor is closed after each run; the statement stays held for the next
        // invalidation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "blockId");
          final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "blockName");
          final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<BlockData> _result = new ArrayList<BlockData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BlockData _item;
            final String _tmpBlockId;
            if (_cursor.isNull(_cursorIndexOfBlockId)) {
              _tmpBlockId = null;
            } else {
              _tmpBlockId = _cursor.getString(_cursorIndexOfBlockId);
            }
            final String _tmpBlockName;
            if (_cursor.isNull(_cursorIndexOfBlockName)) {
              _tmpBlockName = null;
            } else {
              _tmpBlockName = _cursor.getString(_cursorIndexOfBlockName);
            }
            final String _tmpDistrictId;
            if (_cursor.isNull(_cursorIndexOfDistrictId)) {
              _tmpDistrictId = null;
            } else {
              _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new BlockData(_tmpBlockId,_tmpBlockName,_tmpDistrictId,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Returns an empty list because this DAO uses no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
