package com.jalbenex.arcs

import com.jalbenex.arcs.database.AppDatabase
import com.jalbenex.arcs.host.Host
import com.jalbenex.arcs.model.LandLatLng
import com.jalbenex.arcs.model.PendingPlot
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
            dao.updateCompleteStatus(1, 101)
            dao.searchPlots("12/101").single()
        }
        assertEquals(ring, stored.landLatLngList)
        assertEquals(1, stored.completedStatus)
    }
}
