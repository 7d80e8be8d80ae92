/*
 * Declares the Room database over seven entity tables and hands out one shared instance through
 * getInstance. Each DAO accessor returns Room's generated implementation for its table.
 * LatLngConverter lets LandLatLng lists be stored as text columns.
 */
package com.jalbenex.arcs.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.jalbenex.arcs.database.converters.LatLngConverter
import com.jalbenex.arcs.database.dao.BlockDao
import com.jalbenex.arcs.database.dao.DistDao
import com.jalbenex.arcs.database.dao.DraftDao
import com.jalbenex.arcs.database.dao.PlotDao
import com.jalbenex.arcs.database.dao.RevertedPlotDao
import com.jalbenex.arcs.database.dao.SocietyDao
import com.jalbenex.arcs.database.dao.VillageDao
import com.jalbenex.arcs.model.BlockData
import com.jalbenex.arcs.model.DistrictData
import com.jalbenex.arcs.model.DownloadData
import com.jalbenex.arcs.model.DraftData
import com.jalbenex.arcs.model.PendingPlot
import com.jalbenex.arcs.model.RevertedPlot
import com.jalbenex.arcs.model.SocietyData

@Database(
    entities = arrayOf(
        DistrictData::class,
        BlockData::class,
        SocietyData::class,
        DownloadData::class,
        PendingPlot::class,
        RevertedPlot::class,
        DraftData::class

    ),
    version = 1,
    exportSchema = false
)
@TypeConverters(LatLngConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun distDao(): DistDao
    abstract fun blockDao(): BlockDao
    abstract fun societyDao(): SocietyDao
    /**
     * The downloads table is reached through VillageDao, which queries table_download.
     */
    abstract fun downloadDao(): VillageDao
    abstract fun plotsDao(): PlotDao
    abstract fun revertedDao(): RevertedPlotDao
    abstract fun draftDao(): DraftDao

    companion object {
        private var instance: AppDatabase? = null

        /**
         * Synchronized so that concurrent first calls build only one database. The application
         * context is used so the instance does not hold an activity.
         */
        @Synchronized
        fun getInstance(ctx: Context): AppDatabase {
            if (instance == null)
                // On a version change with no migration found, every table is dropped and
                // recreated, deleting all local data. The builder does not allow main-thread
                // queries, so the DAOs' non-LiveData methods must run on a background thread.
                instance =
                    Room.databaseBuilder(ctx.applicationContext, AppDatabase::class.java, "paddy_database")
                        .fallbackToDestructiveMigration()

                        .build()
            return instance!!
        }
    }
}
