/*
 * Room DAO for table_societies, read per block or as a live list of all rows. Inserts replace rows
 * with the same primary key.
 */
package com.jalbenex.arcs.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.jalbenex.arcs.model.SocietyData

@Dao
interface SocietyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(society: SocietyData)

    @Delete
    fun delete(society: SocietyData)


    @Update
    fun update(society: SocietyData)


    /**
     * Synchronous query for one block's societies; a null blockId matches no rows.
     */
    @Query("SELECT * FROM table_societies WHERE blockId = :blockId")
    fun getSocieties(blockId: String?): List<SocietyData>

    @Query("SELECT * FROM table_societies")
    fun getAllSocieties(): LiveData<List<SocietyData?>?>

    /**
     * Synchronous total row count across all blocks.
     */
    @Query("SELECT COUNT(*) FROM table_societies")
    fun getCount(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(societyList: List<SocietyData>)

    @Query("DELETE FROM table_societies")
    fun deleteAll()
}
