/*
 * Checks that the Room tables keep a plot's boundary list intact and that inserting a row with an
 * existing key overwrites it. Each test runs its database calls inside Host.onBackground and
 * returns the values to compare to the test thread.
 */
package com.jalbenex.arcs

import com.jalbenex.arcs.database.AppDatabase
import com.jalbenex.arcs.host.Host
import com.jalbenex.arcs.model.BlockData
import com.jalbenex.arcs.model.DistrictData
import com.jalbenex.arcs.model.LandLatLng
import com.jalbenex.arcs.model.PendingPlot
import com.jalbenex.arcs.model.SocietyData
import org.junit.Assert.assertEquals
import org.junit.Test

class DatabaseTest : AppTest() {

    @Test
    fun plotRoundTripsWithItsBoundary() {
        val dao = AppDatabase.getInstance(Host.app).plotsDao()
        val ring = listOf(LandLatLng(20.3, 85.82), LandLatLng(20.3003, 85.8203))
        val stored = Host.onBackground {
            dao.insert(PendingPlot("Rampur", "Registration", "KH-1", ring, "{}", "12/101", "Rampur",
                "P-1", "0.4", "Kusumpur", "7001", pid = 101))
            // Sets the completed status of pid 101 to 1 before reading the plot back by its plot
            // number, so the read also proves the update matched the row.
            dao.updateCompleteStatus(1, 101)
            dao.searchPlots("12/101").single()
        }
        // The boundary compares equal only if the stored list keeps its order and every
        // coordinate.
        assertEquals(ring, stored.landLatLngList)
        assertEquals(1, stored.completedStatus)
    }

    @Test
    fun insertingAnExistingIdReplacesTheRow() {
        val stored = Host.onBackground {
            with(database) {
                // Each pair inserts the same key twice with a different name; single() then fails
                // if the second insert added a row instead of replacing the first.
                distDao().insert(DistrictData("D1", "Rampur", 7))
                distDao().insert(DistrictData("D1", "Rampur East", 7))
                blockDao().insert(BlockData("B1", "Block A", "D1", 7))
                blockDao().insert(BlockData("B1", "Block B", "D1", 7))
                societyDao().insert(SocietyData("B1", "S1", "Society A", 7))
                societyDao().insert(SocietyData("B1", "S1", "Society B", 7))
                listOf(distDao().getAllDistricts().single().districtName,
                    blockDao().getBlocks("D1").single().blockName,
                    societyDao().getSocieties("B1").single().societyName)
            }
        }
        // Only the second names may survive, one for each table.
        assertEquals(listOf("Rampur East", "Block B", "Society B"), stored)
    }
}
