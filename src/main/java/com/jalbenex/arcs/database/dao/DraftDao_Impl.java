/*
 * Stores, deletes and reads survey drafts in the draft_table SQLite table through Room, converting
 * each row to and from a DraftData made of twenty-three text columns and a nullable integer id.
 * Writes go through an insertion adapter, a deletion adapter and two reusable delete statements,
 * and each write runs in its own transaction on the shared RoomDatabase held in __db. Reads
 * acquire a RoomSQLiteQuery, walk the cursor and rebuild DraftData objects column by column,
 * turning SQL NULL into Java null. getAllDraft returns LiveData that re-runs its query whenever
 * draft_table changes. Every other read runs once on the calling thread and returns a plain list
 * or boolean.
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

import com.jalbenex.arcs.model.DraftData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements DraftDao against a single RoomDatabase. Every adapter and shared statement is created
 * once in the constructor and tied to that database, so all calls on one instance compile against
 * and lock the same connection pool.
 */
public final class DraftDao_Impl implements DraftDao {
    /**
     * The database every statement compiles against and every transaction begins and ends on. It
     * also supplies the invalidation tracker that makes getAllDraft re-query after writes.
     */
    private final RoomDatabase __db;

    /**
     * Holds the 24-placeholder INSERT and rebinds it for each entity. The column order in its
     * createQuery and the indices used in its bind method must stay in step, or values land in the
     * wrong columns.
     */
    private final EntityInsertionAdapter<DraftData> __insertionAdapterOfDraftData;

    /**
     * Removes the row whose id equals the passed entity's id. Every other field of the DraftData
     * is ignored when deleting.
     */
    private final EntityDeletionOrUpdateAdapter<DraftData> __deletionAdapterOfDraftData;

    /**
     * A DELETE with no WHERE clause, compiled once and handed out through acquire and release so
     * repeated deleteAll calls reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * A single-placeholder DELETE by id, reused across deleteDraft calls; the id is rebound on
     * each acquire.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteDraft;

    /**
     * Builds all four statement holders up front. None of them compiles SQL here; each compiles
     * lazily when first acquired and is then reused on later calls.
     */
    public DraftDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // The anonymous adapter supplies only the SQL text and the binding; Room's base class
        // handles acquiring, executing and releasing the compiled statement.
        this.__insertionAdapterOfDraftData = new EntityInsertionAdapter<DraftData>(__db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint violation such as a duplicate key stops this
                // statement and raises an error, which leaves insert() as an exception after the
                // transaction rolls back. The listed order fixes placeholder numbers 1 to 24 for
                // bind below, from userId at 1 to id at 24.
                return "INSERT OR ABORT INTO `draft_table` (`userId`,`plotNo`,`dateTime`,`adjoiningPlot`,`fieldDetails`,`remarks`,`selfieImage`,`landImage1`,`landImage2`,`landImage3`,`landImage4`,`surveyAction`,`surveyDistance`,`latUser`,`lngUser`,`plotCode`,`kms`,`season`,`khatianNo`,`village`,`tahasil`,`district`,`areaValid`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DraftData value) {
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getPlotNo() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPlotNo());
                }
                if (value.getDateTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDateTime());
                }
                if (value.getAdjoiningPlot() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAdjoiningPlot());
                }
                if (value.getFieldDetails() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFieldDetails());
                }
                if (value.getRemarks() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getRemarks());
                }
                if (value.getSelfieImage() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSelfieImage());
                }
                // The four land image fields are bound as plain text at positions 8 to 11. They
                // are stored as whatever string the model holds, with no conversion.
                if (value.getLandImage1() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLandImage1());
                }
                if (value.getLandImage2() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLandImage2());
                }
                if (value.getLandImage3() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLandImage3());
                }
                if (value.getLandImage4() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getLandImage4());
                }
                if (value.getSurveyAction() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSurveyAction());
                }
                if (value.getSurveyDistance() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getSurveyDistance());
                }
                // Latitude and longitude are stored as strings, not numbers, so any numeric
                // handling happens outside this class.
                if (value.getLatUser() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getLatUser());
                }
                if (value.getLngUser() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getLngUser());
                }
                if (value.getPlotCode() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getPlotCode());
                }
                if (value.getKms() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getKms());
                }
                if (value.getSeason() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getSeason());
                }
                if (value.getKhatianNo() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getKhatianNo());
                }
                if (value.getVillage() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getVillage());
                }
                if (value.getTahasil() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getTahasil());
                }
                if (value.getDistrict() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getDistrict());
                }
                if (value.getAreaValid() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getAreaValid());
                }
                // The id comes last at position 24 and is the only numeric column. A null id is
                // bound as SQL NULL, and the value the table then stores depends on the table's
                // own column definition.
                if (value.getId() == null) {
                    stmt.bindNull(24);
                } else {
                    // The Integer is unboxed and widened to long, because bindLong is the only
                    // integer binder on the statement.
                    stmt.bindLong(24, value.getId());
                }
            }
        };
        // This adapter binds only the id. Two different DraftData objects that carry the same id
        // therefore delete the same row.
        this.__deletionAdapterOfDraftData = new EntityDeletionOrUpdateAdapter<DraftData>(__db) {
            @Override
            public String createQuery() {
                // Only the id is matched, so a draft whose other fields were edited in memory is
                // still found and removed.
                return "DELETE FROM `draft_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DraftData value) {
                // A null id binds NULL, and the comparison id = NULL is never true in SQL, so the
                // call deletes nothing and raises no error.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        // deleteAll relies on this statement to clear the table; it matches every row because the
        // SQL has no condition.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from draft_table";
                return _query;
            }
        };
        // deleteDraft uses this statement; it takes its id as a plain int rather than an entity.
        this.__preparedStmtOfDeleteDraft = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The single placeholder is filled by bindLong in deleteDraft before each
                // execution.
                final String _query = "DELETE FROM draft_table WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final DraftData draftData) {
        // Throws if called from a thread inside a suspending Room transaction, where blocking
        // calls like this one are not allowed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter acquires its compiled statement, binds draftData through bind() above,
            // runs the insert and releases the statement. The generated row id it returns is
            // discarded.
            __insertionAdapterOfDraftData.insert(draftData);
            __db.setTransactionSuccessful();
        } finally {
            // This sits in finally so a failing insert never leaves the transaction open; without
            // the success mark set, ending the transaction rolls it back.
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final DraftData draft) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity's id, executes the DELETE and returns the number of rows
            // affected. That count is ignored here.
            __deletionAdapterOfDraftData.handle(draft);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Returns how many rows were removed, for example 12 on a table of 12 drafts or 0 on
            // an empty one; the count is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returning the statement lets the next deleteAll reuse the compiled DELETE instead of
            // compiling it again; it stays in finally so a failure still frees it.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void deleteDraft(final int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraft.acquire();
        int _argIndex = 1;
        // The int is widened to long for bindLong. Binding happens on the acquired statement
        // before the transaction opens, and it must happen before executeUpdateDelete below.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, mirroring deleteAll, so the bound statement is not
            // handed to another caller mid-execution.
            __preparedStmtOfDeleteDraft.release(_stmt);
        }
    }

    @Override
    public List<DraftData> getDraft(final String id) {
        final String _sql = "select * from draft_table where id=?";
        // Takes a pooled query object with one argument slot; it must be handed back with release
        // in the finally block below so the pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            // The String argument is bound as text, not as an integer, and SQLite compares it
            // against the id column directly.
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        // Runs the query synchronously on the calling thread. false asks for no cursor copy, and
        // null supplies no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved by name once, before the loop, so the order produced
            // by select * does not matter. A column missing from the table makes this throw
            // IllegalArgumentException before any row is read.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfPlotNo = CursorUtil.getColumnIndexOrThrow(_cursor, "plotNo");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            final int _cursorIndexOfAdjoiningPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "adjoiningPlot");
            final int _cursorIndexOfFieldDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldDetails");
            final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
            final int _cursorIndexOfSelfieImage = CursorUtil.getColumnIndexOrThrow(_cursor, "selfieImage");
            final int _cursorIndexOfLandImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "landImage1");
            final int _cursorIndexOfLandImage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "landImage2");
            final int _cursorIndexOfLandImage3 = CursorUtil.getColumnIndexOrThrow(_cursor, "landImage3");
            final int _cursorIndexOfLandImage4 = CursorUtil.getColumnIndexOrThrow(_cursor, "landImage4");
            final int _cursorIndexOfSurveyAction = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyAction");
            final int _cursorIndexOfSurveyDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyDistance");
            final int _cursorIndexOfLatUser = CursorUtil.getColumnIndexOrThrow(_cursor, "latUser");
            final int _cursorIndexOfLngUser = CursorUtil.getColumnIndexOrThrow(_cursor, "lngUser");
            final int _cursorIndexOfPlotCode = CursorUtil.getColumnIndexOrThrow(_cursor, "plotCode");
            final int _cursorIndexOfKms = CursorUtil.getColumnIndexOrThrow(_cursor, "kms");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
            final int _cursorIndexOfKhatianNo = CursorUtil.getColumnIndexOrThrow(_cursor, "khatianNo");
            final int _cursorIndexOfVillage = CursorUtil.getColumnIndexOrThrow(_cursor, "village");
            final int _cursorIndexOfTahasil = CursorUtil.getColumnIndexOrThrow(_cursor, "tahasil");
            final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
            final int _cursorIndexOfAreaValid = CursorUtil.getColumnIndexOrThrow(_cursor, "areaValid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // The list is sized from the cursor's row count so it does not need to grow while rows
            // are added.
            final List<DraftData> _result = new ArrayList<DraftData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DraftData _item;
                final String _tmpUserId;
                // Each column is tested with isNull so a stored NULL stays null on the model,
                // instead of depending on what the cursor getter returns for NULL.
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpPlotNo;
                if (_cursor.isNull(_cursorIndexOfPlotNo)) {
                    _tmpPlotNo = null;
                } else {
                    _tmpPlotNo = _cursor.getString(_cursorIndexOfPlotNo);
                }
                final String _tmpDateTime;
                if (_cursor.isNull(_cursorIndexOfDateTime)) {
                    _tmpDateTime = null;
                } else {
                    _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
                }
                final String _tmpAdjoiningPlot;
                if (_cursor.isNull(_cursorIndexOfAdjoiningPlot)) {
                    _tmpAdjoiningPlot = null;
                } else {
                    _tmpAdjoiningPlot = _cursor.getString(_cursorIndexOfAdjoiningPlot);
                }
                final String _tmpFieldDetails;
                if (_cursor.isNull(_cursorIndexOfFieldDetails)) {
                    _tmpFieldDetails = null;
                } else {
                    _tmpFieldDetails = _cursor.getString(_cursorIndexOfFieldDetails);
                }
                final String _tmpRemarks;
                if (_cursor.isNull(_cursorIndexOfRemarks)) {
                    _tmpRemarks = null;
                } else {
                    _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
                }
                final String _tmpSelfieImage;
                if (_cursor.isNull(_cursorIndexOfSelfieImage)) {
                    _tmpSelfieImage = null;
                } else {
                    _tmpSelfieImage = _cursor.getString(_cursorIndexOfSelfieImage);
                }
                final String _tmpLandImage1;
                if (_cursor.isNull(_cursorIndexOfLandImage1)) {
                    _tmpLandImage1 = null;
                } else {
                    _tmpLandImage1 = _cursor.getString(_cursorIndexOfLandImage1);
                }
                final String _tmpLandImage2;
                if (_cursor.isNull(_cursorIndexOfLandImage2)) {
                    _tmpLandImage2 = null;
                } else {
                    _tmpLandImage2 = _cursor.getString(_cursorIndexOfLandImage2);
                }
                final String _tmpLandImage3;
                if (_cursor.isNull(_cursorIndexOfLandImage3)) {
                    _tmpLandImage3 = null;
                } else {
                    _tmpLandImage3 = _cursor.getString(_cursorIndexOfLandImage3);
                }
                final String _tmpLandImage4;
                if (_cursor.isNull(_cursorIndexOfLandImage4)) {
                    _tmpLandImage4 = null;
                } else {
                    _tmpLandImage4 = _cursor.getString(_cursorIndexOfLandImage4);
                }
                final String _tmpSurveyAction;
                if (_cursor.isNull(_cursorIndexOfSurveyAction)) {
                    _tmpSurveyAction = null;
                } else {
                    _tmpSurveyAction = _cursor.getString(_cursorIndexOfSurveyAction);
                }
                final String _tmpSurveyDistance;
                if (_cursor.isNull(_cursorIndexOfSurveyDistance)) {
                    _tmpSurveyDistance = null;
                } else {
                    _tmpSurveyDistance = _cursor.getString(_cursorIndexOfSurveyDistance);
                }
                final String _tmpLatUser;
                if (_cursor.isNull(_cursorIndexOfLatUser)) {
                    _tmpLatUser = null;
                } else {
                    _tmpLatUser = _cursor.getString(_cursorIndexOfLatUser);
                }
                final String _tmpLngUser;
                if (_cursor.isNull(_cursorIndexOfLngUser)) {
                    _tmpLngUser = null;
                } else {
                    _tmpLngUser = _cursor.getString(_cursorIndexOfLngUser);
                }
                final String _tmpPlotCode;
                if (_cursor.isNull(_cursorIndexOfPlotCode)) {
                    _tmpPlotCode = null;
                } else {
                    _tmpPlotCode = _cursor.getString(_cursorIndexOfPlotCode);
                }
                final String _tmpKms;
                if (_cursor.isNull(_cursorIndexOfKms)) {
                    _tmpKms = null;
                } else {
                    _tmpKms = _cursor.getString(_cursorIndexOfKms);
                }
                final String _tmpSeason;
                if (_cursor.isNull(_cursorIndexOfSeason)) {
                    _tmpSeason = null;
                } else {
                    _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
                }
                final String _tmpKhatianNo;
                if (_cursor.isNull(_cursorIndexOfKhatianNo)) {
                    _tmpKhatianNo = null;
                } else {
                    _tmpKhatianNo = _cursor.getString(_cursorIndexOfKhatianNo);
                }
                final String _tmpVillage;
                if (_cursor.isNull(_cursorIndexOfVillage)) {
                    _tmpVillage = null;
                } else {
                    _tmpVillage = _cursor.getString(_cursorIndexOfVillage);
                }
                final String _tmpTahasil;
                if (_cursor.isNull(_cursorIndexOfTahasil)) {
                    _tmpTahasil = null;
                } else {
                    _tmpTahasil = _cursor.getString(_cursorIndexOfTahasil);
                }
                final String _tmpDistrict;
                if (_cursor.isNull(_cursorIndexOfDistrict)) {
                    _tmpDistrict = null;
                } else {
                    _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
                }
                final String _tmpAreaValid;
                if (_cursor.isNull(_cursorIndexOfAreaValid)) {
                    _tmpAreaValid = null;
                } else {
                    _tmpAreaValid = _cursor.getString(_cursorIndexOfAreaValid);
                }
                final Integer _tmpId;
                // This check matters most for the integer id. getInt returns 0 for a NULL column,
                // so without it a row with no id would come back with id 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                // The arguments follow DraftData's constructor order, which matches the INSERT
                // column list, so any field added to the model must be added in the same place in
                // both.
                _item = new DraftData(_tmpUserId,_tmpPlotNo,_tmpDateTime,_tmpAdjoiningPlot,_tmpFieldDetails,_tmpRemarks,_tmpSelfieImage,_tmpLandImage1,_tmpLandImage2,_tmpLandImage3,_tmpLandImage4,_tmpSurveyAction,_tmpSurveyDistance,_tmpLatUser,_tmpLngUser,_tmpPlotCode,_tmpKms,_tmpSeason,_tmpKhatianNo,_tmpVillage,_tmpTahasil,_tmpDistrict,_tmpAreaValid,_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to its pool even when mapping a row
            // throws, so neither leaks on failure.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<DraftData>> getAllDraft() {
        final String _sql = "select * from draft_table order by id desc";
        // Acquired with zero argument slots and captured by the Callable, so the same statement
        // serves every re-run; for that reason it is not released after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Listing draft_table makes any insert, delete or clear on this database trigger a fresh
        // query while the data is observed. The false flag means each re-query is not wrapped in a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"draft_table"}, false, new Callable<List<DraftData>>() {
            @Override
            public List<DraftData> call() throws Exception {
                // Each run opens a fresh cursor on the shared statement, so an observer receives a
                // new snapshot after every change.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are looked up again on every run because each run works with
                    // a new cursor.
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfPlotNo = CursorUtil.getColumnIndexOrThrow(_cursor, "plotNo");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    final int _cursorIndexOfAdjoiningPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "adjoiningPlot");
                    final int _cursorIndexOfFieldDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldDetails");
                    final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
                    final int _cursorIndexOfSelfieImage = CursorUtil.getColumnIndexOrThrow(_cursor, "selfieImage");
                    final int _cursorIndexOfLandImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "landImage1");
                    final int _cursorIndexOfLandImage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "landImage2");
                    final int _cursorIndexOfLandImage3 = CursorUtil.getColumnIndexOrThrow(_cursor, "landImage3");
                    final int _cursorIndexOfLandImage4 = CursorUtil.getColumnIndexOrThrow(_cursor, "landImage4");
                    final int _cursorIndexOfSurveyAction = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyAction");
                    final int _cursorIndexOfSurveyDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyDistance");
                    final int _cursorIndexOfLatUser = CursorUtil.getColumnIndexOrThrow(_cursor, "latUser");
                    final int _cursorIndexOfLngUser = CursorUtil.getColumnIndexOrThrow(_cursor, "lngUser");
                    final int _cursorIndexOfPlotCode = CursorUtil.getColumnIndexOrThrow(_cursor, "plotCode");
                    final int _cursorIndexOfKms = CursorUtil.getColumnIndexOrThrow(_cursor, "kms");
                    final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
                    final int _cursorIndexOfKhatianNo = CursorUtil.getColumnIndexOrThrow(_cursor, "khatianNo");
                    final int _cursorIndexOfVillage = CursorUtil.getColumnIndexOrThrow(_cursor, "village");
                    final int _cursorIndexOfTahasil = CursorUtil.getColumnIndexOrThrow(_cursor, "tahasil");
                    final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
                    final int _cursorIndexOfAreaValid = CursorUtil.getColumnIndexOrThrow(_cursor, "areaValid");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // A new list is built on every run, so observers never see a list that is
                    // later changed in place.
                    final List<DraftData> _result = new ArrayList<DraftData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DraftData _item;
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmpPlotNo;
                        if (_cursor.isNull(_cursorIndexOfPlotNo)) {
                            _tmpPlotNo = null;
                        } else {
                            _tmpPlotNo = _cursor.getString(_cursorIndexOfPlotNo);
                        }
                        final String _tmpDateTime;
                        if (_cursor.isNull(_cursorIndexOfDateTime)) {
                            _tmpDateTime = null;
                        } else {
                            _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
                        }
                        final String _tmpAdjoiningPlot;
                        if (_cursor.isNull(_cursorIndexOfAdjoiningPlot)) {
                            _tmpAdjoiningPlot = null;
                        } else {
                            _tmpAdjoiningPlot = _cursor.getString(_cursorIndexOfAdjoiningPlot);
                        }
                        final String _tmpFieldDetails;
                        if (_cursor.isNull(_cursorIndexOfFieldDetails)) {
                            _tmpFieldDetails = null;
                        } else {
                            _tmpFieldDetails = _cursor.getString(_cursorIndexOfFieldDetails);
                        }
                        final String _tmpRemarks;
                        if (_cursor.isNull(_cursorIndexOfRemarks)) {
                            _tmpRemarks = null;
                        } else {
                            _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
                        }
                        final String _tmpSelfieImage;
                        if (_cursor.isNull(_cursorIndexOfSelfieImage)) {
                            _tmpSelfieImage = null;
                        } else {
                            _tmpSelfieImage = _cursor.getString(_cursorIndexOfSelfieImage);
                        }
                        final String _tmpLandImage1;
                        if (_cursor.isNull(_cursorIndexOfLandImage1)) {
                            _tmpLandImage1 = null;
                        } else {
                            _tmpLandImage1 = _cursor.getString(_cursorIndexOfLandImage1);
                        }
                        final String _tmpLandImage2;
                        if (_cursor.isNull(_cursorIndexOfLandImage2)) {
                            _tmpLandImage2 = null;
                        } else {
                            _tmpLandImage2 = _cursor.getString(_cursorIndexOfLandImage2);
                        }
                        final String _tmpLandImage3;
                        if (_cursor.isNull(_cursorIndexOfLandImage3)) {
                            _tmpLandImage3 = null;
                        } else {
                            _tmpLandImage3 = _cursor.getString(_cursorIndexOfLandImage3);
                        }
                        final String _tmpLandImage4;
                        if (_cursor.isNull(_cursorIndexOfLandImage4)) {
                            _tmpLandImage4 = null;
                        } else {
                            _tmpLandImage4 = _cursor.getString(_cursorIndexOfLandImage4);
                        }
                        final String _tmpSurveyAction;
                        if (_cursor.isNull(_cursorIndexOfSurveyAction)) {
                            _tmpSurveyAction = null;
                        } else {
                            _tmpSurveyAction = _cursor.getString(_cursorIndexOfSurveyAction);
                        }
                        final String _tmpSurveyDistance;
                        if (_cursor.isNull(_cursorIndexOfSurveyDistance)) {
                            _tmpSurveyDistance = null;
                        } else {
                            _tmpSurveyDistance = _cursor.getString(_cursorIndexOfSurveyDistance);
                        }
                        final String _tmpLatUser;
                        if (_cursor.isNull(_cursorIndexOfLatUser)) {
                            _tmpLatUser = null;
                        } else {
                            _tmpLatUser = _cursor.getString(_cursorIndexOfLatUser);
                        }
                        final String _tmpLngUser;
                        if (_cursor.isNull(_cursorIndexOfLngUser)) {
                            _tmpLngUser = null;
                        } else {
                            _tmpLngUser = _cursor.getString(_cursorIndexOfLngUser);
                        }
                        final String _tmpPlotCode;
                        if (_cursor.isNull(_cursorIndexOfPlotCode)) {
                            _tmpPlotCode = null;
                        } else {
                            _tmpPlotCode = _cursor.getString(_cursorIndexOfPlotCode);
                        }
                        final String _tmpKms;
                        if (_cursor.isNull(_cursorIndexOfKms)) {
                            _tmpKms = null;
                        } else {
                            _tmpKms = _cursor.getString(_cursorIndexOfKms);
                        }
                        final String _tmpSeason;
                        if (_cursor.isNull(_cursorIndexOfSeason)) {
                            _tmpSeason = null;
                        } else {
                            _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
                        }
                        final String _tmpKhatianNo;
                        if (_cursor.isNull(_cursorIndexOfKhatianNo)) {
                            _tmpKhatianNo = null;
                        } else {
                            _tmpKhatianNo = _cursor.getString(_cursorIndexOfKhatianNo);
                        }
                        final String _tmpVillage;
                        if (_cursor.isNull(_cursorIndexOfVillage)) {
                            _tmpVillage = null;
                        } else {
                            _tmpVillage = _cursor.getString(_cursorIndexOfVillage);
                        }
                        final String _tmpTahasil;
                        if (_cursor.isNull(_cursorIndexOfTahasil)) {
                            _tmpTahasil = null;
                        } else {
                            _tmpTahasil = _cursor.getString(_cursorIndexOfTahasil);
                        }
                        final String _tmpDistrict;
                        if (_cursor.isNull(_cursorIndexOfDistrict)) {
                            _tmpDistrict = null;
                        } else {
                            _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
                        }
                        final String _tmpAreaValid;
                        if (_cursor.isNull(_cursorIndexOfAreaValid)) {
                            _tmpAreaValid = null;
                        } else {
                            _tmpAreaValid = _cursor.getString(_cursorIndexOfAreaValid);
                        }
                        // The same NULL guard as getDraft keeps a missing id from being read as 0.
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        // Rows are rebuilt with the same constructor order used elsewhere in this
                        // class, so every read returns identical field mapping.
                        _item = new DraftData(_tmpUserId,_tmpPlotNo,_tmpDateTime,_tmpAdjoiningPlot,_tmpFieldDetails,_tmpRemarks,_tmpSelfieImage,_tmpLandImage1,_tmpLandImage2,_tmpLandImage3,_tmpLandImage4,_tmpSurveyAction,_tmpSurveyDistance,_tmpLatUser,_tmpLngUser,_tmpPlotCode,_tmpKms,_tmpSeason,_tmpKhatianNo,_tmpVillage,_tmpTahasil,_tmpDistrict,_tmpAreaValid,_tmpId);
                        _result.add(_item);
                    }
                    // The returned list is posted to the LiveData's observers.
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement stays alive for the next
                    // re-query.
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
    public List<DraftData> getAllRecords() {
        // The limit is written into the SQL text itself, so the statement takes no arguments.
        final String _sql = "select * from draft_table limit 10";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Like getDraft, this refuses to run inside a suspending transaction before touching the
        // database.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Resolved once by column name, so any change to the table's columns must be mirrored
            // here and in the other two readers.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfPlotNo = CursorUtil.getColumnIndexOrThrow(_cursor, "plotNo");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            final int _cursorIndexOfAdjoiningPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "adjoiningPlot");
            final int _cursorIndexOfFieldDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldDetails");
            final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
            final int _cursorIndexOfSelfieImage = CursorUtil.getColumnIndexOrThrow(_cursor, "selfieImage");
            final int _cursorIndexOfLandImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "landImage1");
            final int _cursorIndexOfLandImage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "landImage2");
            final int _cursorIndexOfLandImage3 = CursorUtil.getColumnIndexOrThrow(_cursor, "landImage3");
            final int _cursorIndexOfLandImage4 = CursorUtil.getColumnIndexOrThrow(_cursor, "landImage4");
            final int _cursorIndexOfSurveyAction = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyAction");
            final int _cursorIndexOfSurveyDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyDistance");
            final int _cursorIndexOfLatUser = CursorUtil.getColumnIndexOrThrow(_cursor, "latUser");
            final int _cursorIndexOfLngUser = CursorUtil.getColumnIndexOrThrow(_cursor, "lngUser");
            final int _cursorIndexOfPlotCode = CursorUtil.getColumnIndexOrThrow(_cursor, "plotCode");
            final int _cursorIndexOfKms = CursorUtil.getColumnIndexOrThrow(_cursor, "kms");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
            final int _cursorIndexOfKhatianNo = CursorUtil.getColumnIndexOrThrow(_cursor, "khatianNo");
            final int _cursorIndexOfVillage = CursorUtil.getColumnIndexOrThrow(_cursor, "village");
            final int _cursorIndexOfTahasil = CursorUtil.getColumnIndexOrThrow(_cursor, "tahasil");
            final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
            final int _cursorIndexOfAreaValid = CursorUtil.getColumnIndexOrThrow(_cursor, "areaValid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // With the limit, the capacity is at most ten.
            final List<DraftData> _result = new ArrayList<DraftData>(_cursor.getCount());
            // moveToNext starts before the first row, so an empty result skips the loop and
            // returns the empty list.
            while (_cursor.moveToNext()) {
                final DraftData _item;
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpPlotNo;
                if (_cursor.isNull(_cursorIndexOfPlotNo)) {
                    _tmpPlotNo = null;
                } else {
                    _tmpPlotNo = _cursor.getString(_cursorIndexOfPlotNo);
                }
                final String _tmpDateTime;
                if (_cursor.isNull(_cursorIndexOfDateTime)) {
                    _tmpDateTime = null;
                } else {
                    _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
                }
                final String _tmpAdjoiningPlot;
                if (_cursor.isNull(_cursorIndexOfAdjoiningPlot)) {
                    _tmpAdjoiningPlot = null;
                } else {
                    _tmpAdjoiningPlot = _cursor.getString(_cursorIndexOfAdjoiningPlot);
                }
                final String _tmpFieldDetails;
                if (_cursor.isNull(_cursorIndexOfFieldDetails)) {
                    _tmpFieldDetails = null;
                } else {
                    _tmpFieldDetails = _cursor.getString(_cursorIndexOfFieldDetails);
                }
                final String _tmpRemarks;
                if (_cursor.isNull(_cursorIndexOfRemarks)) {
                    _tmpRemarks = null;
                } else {
                    _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
                }
                final String _tmpSelfieImage;
                if (_cursor.isNull(_cursorIndexOfSelfieImage)) {
                    _tmpSelfieImage = null;
                } else {
                    _tmpSelfieImage = _cursor.getString(_cursorIndexOfSelfieImage);
                }
                final String _tmpLandImage1;
                if (_cursor.isNull(_cursorIndexOfLandImage1)) {
                    _tmpLandImage1 = null;
                } else {
                    _tmpLandImage1 = _cursor.getString(_cursorIndexOfLandImage1);
                }
                final String _tmpLandImage2;
                if (_cursor.isNull(_cursorIndexOfLandImage2)) {
                    _tmpLandImage2 = null;
                } else {
                    _tmpLandImage2 = _cursor.getString(_cursorIndexOfLandImage2);
                }
                final String _tmpLandImage3;
                if (_cursor.isNull(_cursorIndexOfLandImage3)) {
                    _tmpLandImage3 = null;
                } else {
                    _tmpLandImage3 = _cursor.getString(_cursorIndexOfLandImage3);
                }
                final String _tmpLandImage4;
                if (_cursor.isNull(_cursorIndexOfLandImage4)) {
                    _tmpLandImage4 = null;
                } else {
                    _tmpLandImage4 = _cursor.getString(_cursorIndexOfLandImage4);
                }
                final String _tmpSurveyAction;
                if (_cursor.isNull(_cursorIndexOfSurveyAction)) {
                    _tmpSurveyAction = null;
                } else {
                    _tmpSurveyAction = _cursor.getString(_cursorIndexOfSurveyAction);
                }
                final String _tmpSurveyDistance;
                if (_cursor.isNull(_cursorIndexOfSurveyDistance)) {
                    _tmpSurveyDistance = null;
                } else {
                    _tmpSurveyDistance = _cursor.getString(_cursorIndexOfSurveyDistance);
                }
                final String _tmpLatUser;
                if (_cursor.isNull(_cursorIndexOfLatUser)) {
                    _tmpLatUser = null;
                } else {
                    _tmpLatUser = _cursor.getString(_cursorIndexOfLatUser);
                }
                final String _tmpLngUser;
                if (_cursor.isNull(_cursorIndexOfLngUser)) {
                    _tmpLngUser = null;
                } else {
                    _tmpLngUser = _cursor.getString(_cursorIndexOfLngUser);
                }
                final String _tmpPlotCode;
                if (_cursor.isNull(_cursorIndexOfPlotCode)) {
                    _tmpPlotCode = null;
                } else {
                    _tmpPlotCode = _cursor.getString(_cursorIndexOfPlotCode);
                }
                final String _tmpKms;
                if (_cursor.isNull(_cursorIndexOfKms)) {
                    _tmpKms = null;
                } else {
                    _tmpKms = _cursor.getString(_cursorIndexOfKms);
                }
                final String _tmpSeason;
                if (_cursor.isNull(_cursorIndexOfSeason)) {
                    _tmpSeason = null;
                } else {
                    _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
                }
                final String _tmpKhatianNo;
                if (_cursor.isNull(_cursorIndexOfKhatianNo)) {
                    _tmpKhatianNo = null;
                } else {
                    _tmpKhatianNo = _cursor.getString(_cursorIndexOfKhatianNo);
                }
                final String _tmpVillage;
                if (_cursor.isNull(_cursorIndexOfVillage)) {
                    _tmpVillage = null;
                } else {
                    _tmpVillage = _cursor.getString(_cursorIndexOfVillage);
                }
                final String _tmpTahasil;
                if (_cursor.isNull(_cursorIndexOfTahasil)) {
                    _tmpTahasil = null;
                } else {
                    _tmpTahasil = _cursor.getString(_cursorIndexOfTahasil);
                }
                final String _tmpDistrict;
                if (_cursor.isNull(_cursorIndexOfDistrict)) {
                    _tmpDistrict = null;
                } else {
                    _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
                }
                final String _tmpAreaValid;
                if (_cursor.isNull(_cursorIndexOfAreaValid)) {
                    _tmpAreaValid = null;
                } else {
                    _tmpAreaValid = _cursor.getString(_cursorIndexOfAreaValid);
                }
                // The NULL guard keeps a missing id from becoming 0.
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                // Built in the same argument order as the other readers and the insert.
                _item = new DraftData(_tmpUserId,_tmpPlotNo,_tmpDateTime,_tmpAdjoiningPlot,_tmpFieldDetails,_tmpRemarks,_tmpSelfieImage,_tmpLandImage1,_tmpLandImage2,_tmpLandImage3,_tmpLandImage4,_tmpSurveyAction,_tmpSurveyDistance,_tmpLatUser,_tmpLngUser,_tmpPlotCode,_tmpKms,_tmpSeason,_tmpKhatianNo,_tmpVillage,_tmpTahasil,_tmpDistrict,_tmpAreaValid,_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and pooled query are freed in finally, as in getDraft.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public boolean isRowIsExist(final String plotCode) {
        final String _sql = "SELECT EXISTS(SELECT * FROM draft_table WHERE plotCode = ?)";
        // One argument slot is reserved for the plotCode placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (plotCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, plotCode);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            boolean _result = false;
            // The result defaults to false and changes only if the single EXISTS row can be read.
            if(_cursor.moveToFirst()) {
                final int _tmp;
                // The column is read by position 0 because the EXISTS expression has no column
                // name to look up.
                _tmp = _cursor.getInt(0);
                // Any nonzero value counts as a match; EXISTS only ever produces 0 or 1.
                _result = _tmp != 0;
            }
            return _result;
        } finally {
            // Freed in finally so a failed read still closes the cursor and returns the query to
            // its pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because every column maps directly to a String or an Integer through
     * the cursor and statement, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
