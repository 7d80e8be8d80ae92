/*
 * Tests of the launcher route out of MainActivity: start() sends the launcher intent, and
 * Host.next returns the activity the splash goes on to. The route depends on connectivity, on
 * whether the server answers, on sign-in and on whether a pending plot is stored, and a device
 * without a compass is stopped on the splash.
 */
package com.jalbenex.arcs

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import com.jalbenex.arcs.database.AppDatabase
import com.jalbenex.arcs.host.Host
import com.jalbenex.arcs.model.PendingPlot
import com.jalbenex.arcs.ui.activities.Dashboard.DashboardActivity
import com.jalbenex.arcs.ui.activities.Download.DownloadActivity
import com.jalbenex.arcs.ui.activities.Login.LoginActivity
import com.jalbenex.arcs.ui.activities.Splash.MainActivity
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class StartRoutingTest : AppTest() {

    private fun start(): MainActivity = Host.launch(
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(Host.app, MainActivity::class.java.name)
    )

    @Test
    fun offlineStartOpensLogin() {
        Host.prepareDevice(online = false)
        assertTrue(Host.next<Activity>(start()) is LoginActivity)
    }

    @Test
    fun unreachableServerIsToldAndTheStartGoesOn() {
        Host.prepareDevice(online = true)
        // Port 9 on the local host makes the server unreachable; a toast is expected, yet the
        // start still goes on to login.
        System.setProperty("arcs.baseUrl", "http://127.0.0.1:9/MobileAPI/")
        assertTrue(Host.next<Activity>(start()) is LoginActivity)
        assertEquals("Unable connect Sever. Please try again later!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun onlineStartStoresSeasonAndMasterDataThenRoutesBySignInAndPlots() = Host.MobileApi().use {
        Host.prepareDevice(online = true)
        assertTrue(Host.next<Activity>(start()) is LoginActivity)
        // A start that reaches the server stores the season name in Paper and the district master
        // data in Room before routing.
        assertEquals("Kharif", Paper.book().read<String>("seasonName"))
        assertEquals(listOf("Rampur", "Sonapur"),
            Host.onBackground { database.distDao().getAllDistricts().map { it.districtName } })

        // Signed in but with no plots stored, the start goes to DownloadActivity, flagged as
        // coming from the splash.
        signIn()
        val download = Host.next<Activity>(start())
        assertTrue(download is DownloadActivity)
        assertTrue(download.intent.getBooleanExtra("fromSplash", false))

        Host.onBackground {
            // One stored pending plot is enough to route a signed-in start to the dashboard.
            database.plotsDao().insert(PendingPlot("Rampur", "", "KH-1", emptyList(), "{}", "1", "",
                "P-1", "0.4", "Kusumpur", "7001", pid = 1))
        }
        assertTrue(Host.next<Activity>(start()) is DashboardActivity)
    }

    @Test
    fun deviceWithoutCompassIsToldAndStaysOnSplash() {
        Host.prepareDevice(online = false)
        shadowOf(Host.app.packageManager).setSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS, false)
        val splash = start()
        // 3000 ms of idling lets the splash reach its compass check.
        Host.idle(3000)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Compass Unavailable", Host.texts(dialog.window!!.decorView).first())
        // The dialog's positive button finishes the splash without starting any other activity.
        dialog.findViewById<android.widget.Button>(android.R.id.button1).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(shadowOf(splash).peekNextStartedActivity() != null)
    }
}
