/*
 * Room DAO for table_reverted_plots, with the same per-village and status listing as the pending
 * plots. Rows are inserted or replaced by primary key, counted and deleted by plotId. There is no
 * entity-based delete; removal goes through delete(pid).
 */
package com.jalbenex.arcs.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.jalbenex.arcs.model.RevertedPlot

@Dao
interface RevertedPlotDao {

    /**
     * A row with an existing primary key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(plot: RevertedPlot?)


    /**
     * Matches the row to update by its primary key.
     */
    @Update
    fun update(plot: RevertedPlot?)


    /**
     * Filters on the village and an exact completedStatus, sorted by plotNo ascending.
     */
    @Query("SELECT * FROM table_reverted_plots WHERE villageId = :villageId AND completedStatus =:completedStatus ORDER BY plotNo ASC")
    fun getPlots(villageId: String?, completedStatus: Int): LiveData<List<RevertedPlot?>?>?


    @Query("SELECT * FROM table_reverted_plots")
    fun getAllPlots(): LiveData<List<RevertedPlot>>


    /**
     * Synchronous, so call it off the main thread.
     */
    @Query("SELECT COUNT(*) FROM table_reverted_plots")
    fun getCount(): Int


    @Query("DELETE FROM table_reverted_plots")
    fun deleteAll()

    @Query("SELECT * FROM table_reverted_plots WHERE plotId = :plotId")
    fun getPlotFromId(plotId: Int): LiveData<RevertedPlot?>


    @Query("DELETE FROM table_reverted_plots WHERE plotId = :pid")
    fun delete(pid: Int)


}
