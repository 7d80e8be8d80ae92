/*
 * Room DAO for table_download, the DownloadData rows that the database exposes through
 * downloadDao. Each row's downloadStatus is set by villageId and is used to filter reads.
 */
package com.jalbenex.arcs.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.jalbenex.arcs.model.DownloadData

@Dao
interface VillageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(village: DownloadData)

    @Delete
    fun delete(village: DownloadData)


    @Update
    fun update(village: DownloadData)


    /**
     * Changes only downloadStatus for rows with this villageId; nothing changes if none match.
     */
    @Query("UPDATE table_download SET downloadStatus = :downloadStatus WHERE villageId = :villageId")
    fun updateDownloadStatus(downloadStatus: Int, villageId: String)

    /**
     * The LiveData emits again whenever table_download changes, so the filtered list stays
     * current.
     */
    @Query("SELECT * FROM table_download WHERE downloadStatus = :downloadStatus")
    fun getDownloadedVillages(downloadStatus: Int): LiveData<List<DownloadData>>

    @Query("SELECT * FROM table_download")
    fun getAllVillages(): LiveData<List<DownloadData>>

    /**
     * Counts only rows whose status equals 1, while getDownloadedVillages takes the status as an
     * argument.
     */
    @Query("SELECT COUNT(*) FROM table_download WHERE downloadStatus = 1")
    fun getCount(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(villageList: List<DownloadData>)

    @Query("DELETE FROM table_download")
    fun deleteAll()
}
