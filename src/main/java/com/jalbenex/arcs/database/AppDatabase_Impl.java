/*
 * Builds Room's SQLite open helper for a version-1 schema of seven tables and supplies the DAO
 * objects. On each open, the helper's delegate stores the connection and sets up the invalidation
 * tracker. One TABLES list drives dropping, clearing and change tracking, while the getters create
 * DAOs lazily under this instance's lock.
 */
package com.jalbenex.arcs.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalbenex.arcs.database.dao.BlockDao;
import com.jalbenex.arcs.database.dao.BlockDao_Impl;
import com.jalbenex.arcs.database.dao.DistDao;
import com.jalbenex.arcs.database.dao.DistDao_Impl;
import com.jalbenex.arcs.database.dao.DraftDao;
import com.jalbenex.arcs.database.dao.DraftDao_Impl;
import com.jalbenex.arcs.database.dao.PlotDao;
import com.jalbenex.arcs.database.dao.PlotDao_Impl;
import com.jalbenex.arcs.database.dao.RevertedPlotDao;
import com.jalbenex.arcs.database.dao.RevertedPlotDao_Impl;
import com.jalbenex.arcs.database.dao.SocietyDao;
import com.jalbenex.arcs.database.dao.SocietyDao_Impl;
import com.jalbenex.arcs.database.dao.VillageDao;
import com.jalbenex.arcs.database.dao.VillageDao_Impl;

/**
 * The database class Room loads by name for AppDatabase. The tables are the ones the DAO _Impl
 * classes read and write; each DAO is created once, on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // dropAllTables, the invalidation tracker and clearAllTables all read this list, so a table
  // added to createAllTables but not here is never dropped, cleared or tracked.
  private static final String[] TABLES = {"dist_table", "block_table", "society_table",
      "villages_table", "plots_table", "reverted_plots", "draft_table"};

  // plots_table and reverted_plots are both created from this string, so they always have the same
  // columns, with pid as the generated key.
  private static final String PLOT_COLUMNS = "`district` TEXT NOT NULL, `surveryReason` TEXT NOT NULL, "
      + "`khatianNo` TEXT NOT NULL, `landLatLngList` TEXT NOT NULL, `landLatLng` TEXT NOT NULL, "
      + "`plotNo` TEXT NOT NULL, `tahasil` TEXT NOT NULL, `plotCode` TEXT NOT NULL, "
      + "`totalArea` TEXT NOT NULL, `village` TEXT NOT NULL, `villageId` TEXT NOT NULL, "
      + "`completedStatus` INTEGER NOT NULL, `pid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
      + "`distanceFromUser` REAL NOT NULL";

  // volatile lets the getter's unlocked null check see a DAO only after the synchronized block has
  // fully built it; the same holds for the six fields below.
  private volatile DistDao _distDao;

  private volatile BlockDao _blockDao;

  private volatile SocietyDao _societyDao;

  private volatile VillageDao _villageDao;

  private volatile PlotDao _plotDao;

  private volatile RevertedPlotDao _revertedPlotDao;

  private volatile DraftDao _draftDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
      // Room calls this for a new database file; IF NOT EXISTS lets a rerun pass over tables
      // already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dist_table` (`districtId` TEXT NOT NULL, `districtName` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `block_table` (`blockId` TEXT NOT NULL, `blockName` TEXT NOT NULL, `districtId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `society_table` (`blockId` TEXT NOT NULL, `societyId` TEXT NOT NULL, `societyName` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Here id is a TEXT column and pid the generated key, unlike dist, block and society,
        // where id is generated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `villages_table` (`id` TEXT NOT NULL, `noOfPlots` TEXT NOT NULL, `villageName` TEXT NOT NULL, `pid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `downloadStatus` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `plots_table` (" + PLOT_COLUMNS + ")");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reverted_plots` (" + PLOT_COLUMNS + ")");
        // The id here lacks NOT NULL, but as INTEGER PRIMARY KEY SQLite still assigns a value when
        // a row is inserted with id null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `draft_table` (`userId` TEXT NOT NULL, `plotNo` TEXT NOT NULL, `dateTime` TEXT NOT NULL, `adjoiningPlot` TEXT NOT NULL, `fieldDetails` TEXT NOT NULL, `remarks` TEXT NOT NULL, `selfieImage` TEXT NOT NULL, `landImage1` TEXT NOT NULL, `landImage2` TEXT NOT NULL, `landImage3` TEXT NOT NULL, `landImage4` TEXT NOT NULL, `surveyAction` TEXT NOT NULL, `surveyDistance` TEXT NOT NULL, `latUser` TEXT NOT NULL, `lngUser` TEXT NOT NULL, `plotCode` TEXT NOT NULL, `kms` TEXT NOT NULL, `season` TEXT NOT NULL, `khatianNo` TEXT NOT NULL, `village` TEXT NOT NULL, `tahasil` TEXT NOT NULL, `district` TEXT NOT NULL, `areaValid` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the loop go on when a table was never created, so a partly built schema
        // still drops without error.
        for (String table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first in the base class's mDatabase, then the invalidation
        // tracker sets itself up on it; this runs on every open.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    };
    // RoomOpenHelper becomes the SQLite callback, so the delegate's create and open steps run
    // through it; the file name comes from the Room configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
        .builder(configuration.context)
        .name(configuration.name)
        .callback(new RoomOpenHelper(configuration, delegate, "arcs-schema-1"))
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // All DELETEs share one transaction: if one throws, endTransaction runs without
    // setTransactionSuccessful and every table rolls back to its earlier rows.
    beginTransaction();
    try {
      for (String table : TABLES) {
        // DELETE keeps each table's AUTOINCREMENT counter, so after clearing, a table whose last
        // id was 40 gives its next row 41.
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public DistDao distDao() {
    // The unlocked check skips the lock once the DAO exists; the second check, under the lock,
    // stops two racing threads from each building one.
    if (_distDao == null) {
      synchronized (this) {
        if (_distDao == null) {
          _distDao = new DistDao_Impl(this);
        }
      }
    }
    return _distDao;
  }

  @Override
  public BlockDao blockDao() {
    if (_blockDao == null) {
      synchronized (this) {
        if (_blockDao == null) {
          _blockDao = new BlockDao_Impl(this);
        }
      }
    }
    return _blockDao;
  }

  @Override
  public SocietyDao societyDao() {
    if (_societyDao == null) {
      synchronized (this) {
        if (_societyDao == null) {
          _societyDao = new SocietyDao_Impl(this);
        }
      }
    }
    return _societyDao;
  }

  @Override
  public VillageDao downloadDao() {
    if (_villageDao == null) {
      synchronized (this) {
        if (_villageDao == null) {
          _villageDao = new VillageDao_Impl(this);
        }
      }
    }
    return _villageDao;
  }

  @Override
  public PlotDao plotsDao() {
    if (_plotDao == null) {
      synchronized (this) {
        if (_plotDao == null) {
          _plotDao = new PlotDao_Impl(this);
        }
      }
    }
    return _plotDao;
  }

  @Override
  public RevertedPlotDao revertedDao() {
    if (_revertedPlotDao == null) {
      synchronized (this) {
        if (_revertedPlotDao == null) {
          _revertedPlotDao = new RevertedPlotDao_Impl(this);
        }
      }
    }
    return _revertedPlotDao;
  }

  @Override
  public DraftDao draftDao() {
    // All seven getters lock on this same instance, so building one DAO briefly holds back the
    // others.
    if (_draftDao == null) {
      synchronized (this) {
        if (_draftDao == null) {
          _draftDao = new DraftDao_Impl(this);
        }
      }
    }
    return _draftDao;
  }
}
