/*
 * Room DAO for saved drafts. Drafts are looked up and checked for existence by plotCode, but the
 * single-row delete goes by plotId.
 */
package com.jalbenex.arcs.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jalbenex.arcs.model.DraftData

@Dao
interface DraftDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(draftData: DraftData)

    @Delete
    fun delete(draft: DraftData)


    /**
     * Emits the full draft list again whenever table_draft changes; getAllRecords is the
     * synchronous form of the same query.
     */
    @Query("SELECT * FROM table_draft")
    fun getAllDraft(): LiveData<List<DraftData>>

    @Query("SELECT * FROM table_draft")
    fun getAllRecords(): List<DraftData>

    /**
     * Returns every draft with the given plotCode; the list is empty when none matches.
     */
    @Query("SELECT * FROM table_draft WHERE plotCode = :id")
    fun getDraft(id: String?): List<DraftData?>?

    @Query("SELECT EXISTS(SELECT * FROM table_draft WHERE plotCode = :plotCode)")
    fun isRowIsExist(plotCode: String): Boolean

    @Query("DELETE FROM table_draft")
    fun deleteAll()

    /**
     * Deletes by plotId, not plotCode, so the caller needs the draft's plotId.
     */
    @Query("DELETE FROM table_draft WHERE plotId = :id")
    fun deleteDraft(id: Int)


}
