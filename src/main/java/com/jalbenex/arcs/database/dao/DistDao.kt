/*
 * Room DAO for table_district, whose rows are read all at once; inserts replace rows on key
 * conflict.
 */
package com.jalbenex.arcs.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.jalbenex.arcs.model.DistrictData

@Dao
interface DistDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(dist: DistrictData)

    @Delete
    fun delete(dist: DistrictData)


    @Update
    fun update(dist: DistrictData)


    /**
     * Synchronous read of every district, to be called off the main thread.
     */
    @Query("SELECT * FROM table_district")
    fun getAllDistricts(): List<DistrictData>

    /**
     * Rows whose primary key already exists are replaced, so reloading the same list creates no
     * duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(distList: List<DistrictData>)

    @Query("DELETE FROM table_district")
    fun deleteAllDistricts()
}
