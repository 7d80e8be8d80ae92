/*
 * Checks the dashboard screen against stored plots, the scheduled background sync, its navigation
 * cards and logout. Each test prepares the device and signs in first, seeds the plots tables on a
 * background thread where it needs them, and only then launches the activity, so the counts it
 * reads come from rows already present. Sync scheduling is observed through WorkManager, and
 * navigation through the shadow's queue of started activities.
 */
package com.jalbenex.arcs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.work.WorkManager
import com.jalbenex.arcs.database.AppDatabase
import com.jalbenex.arcs.host.Host
import com.jalbenex.arcs.model.PendingPlot
import com.jalbenex.arcs.model.RevertedPlot
import com.jalbenex.arcs.ui.activities.Dashboard.DashboardActivity
import com.jalbenex.arcs.ui.activities.Download.DownloadActivity
import com.jalbenex.arcs.ui.activities.Draft.DraftListActivity
import com.jalbenex.arcs.ui.activities.Login.LoginActivity
import com.jalbenex.arcs.ui.activities.PendingActions.PendingActionsActivity
import com.jalbenex.arcs.ui.activities.RevertedPlots.RevertedPlotsActivity
import com.jalbenex.arcs.ui.activities.SurveyList.SurveyListActivity
import com.jalbenex.arcs.ui.widgets.BetterDonut
import com.jalbenex.arcs.work.BackgroundWorker
import io.paperdb.Paper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DashboardTest : AppTest() {

    /**
     * Builds a plot whose pid also names its plot number and code; the second argument goes into
     * the status slot that the counts below treat as complete (1) or pending (0).
     */
    private fun plot(pid: Int, status: Int) = PendingPlot("Rampur", "", "KH", emptyList(), "{}",
        "12/$pid", "Rampur", "P-$pid", "0.4", "Kusumpur", "7001", status, pid)

    private fun open(): DashboardActivity =
        Host.launch(Intent(Host.app, DashboardActivity::class.java))

    /**
     * WorkManager tags a request built from a worker class with that class's name, so this lists
     * every BackgroundWorker request whatever its state.
     */
    private fun syncWork() = WorkManager.getInstance(Host.app)
        .getWorkInfosByTag(BackgroundWorker::class.java.name).get()

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun dashboardCountsStoredPlotsAndSchedulesSync() = Host.MobileApi().use {
        Host.prepareDevice(online = true)
        signIn()
        Host.onBackground {
            // Three pending plots and one complete one; with the reverted plot below, the total is
            // five.
            database.plotsDao().insertAll(listOf(plot(1, 1), plot(2, 0), plot(3, 0), plot(4, 0)))
            database.revertedDao().insert(RevertedPlot("Rampur", "", "KH", emptyList(), "{}", "7/9",
                "Rampur", "P-9", "0.4", "Haripur", "7002", pid = 9))
        }
        val dashboard = open()
        Host.idle(1000)
        assertEquals("Asha Patel", text(dashboard, R.id.tvUsername))
        assertEquals("Surveyor, Rampur", text(dashboard, R.id.tvDesignation))
        // The total of 5 counts the reverted plot too: 4 pending-table plots plus 1 reverted.
        assertEquals(listOf("5", "1", "3", "1"), listOf(R.id.tvTotalPlots, R.id.tvCompleteCount,
            R.id.tvPendingCount, R.id.tvReverted).map { text(dashboard, it) })
        // The ticks are percentages of the five plots: 20 is one plot of five and 40 is two.
        assertArrayEquals(floatArrayOf(20f, 40f),
            dashboard.findViewById<BetterDonut>(R.id.donut).ticks, 0.01f)
        // The season name is read back from Paper storage after the dashboard has loaded.
        assertEquals("Kharif", Paper.book().read<String>("seasonName"))
        // Exactly one sync request is expected, so opening the dashboard schedules the worker
        // once, not once per count.
        assertEquals(1, syncWork().size)

        mapOf(R.id.cvPending to SurveyListActivity::class, R.id.cvDraft to DraftListActivity::class,
            R.id.cvReverted to RevertedPlotsActivity::class, R.id.cvDownload to DownloadActivity::class,
            R.id.ivFilter to PendingActionsActivity::class
        ).forEach { (card, screen) ->
            dashboard.findViewById<android.view.View>(card).performClick()
            // nextStartedActivity removes the intent it returns, so each click is checked against
            // its own screen and not an earlier one.
            assertEquals(screen.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun withNothingDownloadedTheDonutIsEmptyAndSyncIsNotScheduledWhenAutoSyncIsOff() {
        Host.prepareDevice(online = false)
        signIn()
        Paper.book().write("autoSync", false)
        val dashboard = open()
        Host.idle(1000)
        assertEquals("0", text(dashboard, R.id.tvTotalPlots))
        // With no plots the ticks must both be exactly 0, which also shows the percentage does not
        // come out as NaN when the total is zero.
        assertArrayEquals(floatArrayOf(0f, 0f), dashboard.findViewById<BetterDonut>(R.id.donut).ticks, 0f)
        // Auto sync was switched off before the dashboard opened, so no BackgroundWorker request
        // may exist at all.
        assertEquals(0, syncWork().size)
    }

    @Test
    fun logoutWipesEverythingAndOpensLogin() {
        Host.prepareDevice(online = false)
        signIn()
        Host.onBackground { database.plotsDao().insert(plot(1, 0)) }
        val dashboard = open()
        // The log-out icon only asks for confirmation; the wipe happens after btnLogout in the
        // dialog is pressed.
        dashboard.findViewById<android.view.View>(R.id.ivLogOut).performClick()
        Host.idle()
        Host.find<TextView>("btnLogout").performClick()
        assertTrue(Host.next<Activity>(dashboard) is LoginActivity)
        assertNull(Paper.book().read<String>("userId"))
        // The count runs on a background thread, where the database is queried in every test here.
        assertEquals(0, Host.onBackground { database.plotsDao().getCount2() })
        // The login flag is left as an empty string, not removed, so the check expects "" and not
        // null.
        assertEquals("", Host.app.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE)
            .getString("logged", null))
    }
}
