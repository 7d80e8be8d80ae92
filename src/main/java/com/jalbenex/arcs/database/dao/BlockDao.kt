/*
 * Room DAO for table_blocks. Inserts replace rows that have the same primary key, and blocks are
 * read either for one district or as a live list of all rows.
 */
package com.jalbenex.arcs.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.jalbenex.arcs.model.BlockData

@Dao
interface BlockDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(block: BlockData)

    @Delete
    fun delete(block: BlockData)


    @Update
    fun update(block: BlockData)


    /**
     * Runs synchronously, so it must be called off the main thread. A null or unknown district
     * gives an empty list.
     */
    @Query("SELECT * FROM table_blocks WHERE districtId = :distId")
    fun getBlocks(distId: String?): List<BlockData>

    /**
     * The LiveData re-queries and emits again whenever table_blocks changes.
     */
    @Query("SELECT * FROM table_blocks")
    fun getAllBlocks(): LiveData<List<BlockData>>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(blockList: List<BlockData>)

    @Query("DELETE FROM table_blocks")
    fun deleteAll()
}
