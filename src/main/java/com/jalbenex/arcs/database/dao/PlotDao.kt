/*
 * Room DAO for table_plots, keyed by primary key on insert and replace. Plots are listed per
 * village and completedStatus, counted, and have their status changed by plotId. Methods returning
 * LiveData re-run when the table changes. The rest run synchronously and must be called off the
 * main thread.
 */
package com.jalbenex.arcs.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.jalbenex.arcs.model.PendingPlot

@Dao
interface PlotDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(plot: PendingPlot)

    @Delete
    fun delete(plot: PendingPlot)


    @Update
    fun update(plot: PendingPlot)


    /**
     * Returns only plots of one village with exactly this status, sorted by plotNo ascending.
     */
    @Query("SELECT * FROM table_plots WHERE villageId = :villageId AND completedStatus =:completedStatus ORDER BY plotNo ASC")
    fun getPlots(villageId: String?, completedStatus: Int): LiveData<List<PendingPlot>>


    /**
     * Three count queries share this table: this LiveData total, a synchronous per-village count,
     * and getCount2, a synchronous total.
     */
    @Query("SELECT COUNT(*) FROM table_plots")
    fun getCount(): LiveData<Int>

    @Query("SELECT COUNT(*) FROM table_plots WHERE villageId = :villageId")
    fun getCount(villageId: String?): Int

    @Query("SELECT COUNT(*) FROM table_plots")
    fun getCount2(): Int


    @Query("SELECT * FROM table_plots")
    fun getAllPlots(): LiveData<List<PendingPlot?>?>?


    @Query("SELECT COUNT(*) FROM table_plots WHERE completedStatus = :completedStatus")
    fun getStatusWiseCount(completedStatus: Int): Int


    /**
     * Changes only the status column of the row with this plotId; nothing changes if the id is
     * absent.
     */
    @Query("UPDATE table_plots SET completedStatus = :completedStatus WHERE plotId = :plotId")
    fun updateCompleteStatus(completedStatus: Int, plotId: Int)


    /**
     * Any row whose primary key already exists is replaced by the incoming one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(plotList: List<PendingPlot?>?)


    @Query("DELETE FROM table_plots")
    fun deleteAll()

    /**
     * Emits null while no row has this plotId.
     */
    @Query("SELECT * FROM table_plots WHERE plotId = :plotId")
    fun getPlotFromId(plotId: Int): LiveData<PendingPlot?>


    @Query("DELETE FROM table_plots WHERE plotId = :plotId")
    fun deletePlot(plotId: Int)

    /**
     * Matches plotNo exactly rather than by pattern; a null argument matches no rows.
     */
    @Query("SELECT * FROM table_plots WHERE plotNo =:plotNo")
    fun searchPlots(plotNo: String?): List<PendingPlot>


}
