/*
 * Checks the village download screen: listing villages from the server, downloading a village's
 * plots into the database, the rule that one village must be downloaded before continuing, and
 * offline and empty cases. Rows are read only once their view holders are bound, and a download
 * counts as done when the row's button reads "Downloaded". One test rewrites the server's seed
 * data and the default time zone to check how a bad boundary and the sent time are handled.
 */
package com.jalbenex.arcs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.jalbenex.arcs.database.AppDatabase
import com.jalbenex.arcs.host.Host
import com.jalbenex.arcs.model.LandLatLng
import com.jalbenex.arcs.ui.activities.Dashboard.DashboardActivity
import com.jalbenex.arcs.ui.activities.Download.DownloadActivity
import io.paperdb.Paper
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone

class DownloadTest : AppTest() {

    /**
     * The fromSplash flag decides the screen's chrome: opened from the splash it has no toolbar
     * and a continue button, otherwise a toolbar and no continue button.
     */
    private fun open(fromSplash: Boolean = true): DownloadActivity = Host.launch(
        Intent(Host.app, DownloadActivity::class.java).putExtra("fromSplash", fromSplash))

    private fun row(download: DownloadActivity, position: Int): View {
        val list = download.binding.rvDownloadList
        // Waits because the list fills asynchronously; a row exists only after the adapter has
        // bound it.
        Host.runUntil("village row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun villagePlotsAreDownloadedParsedAndStoredBeforeContinuing() = Host.MobileApi().use {
        Host.prepareDevice(online = true)
        signIn()
        val download = open()
        assertEquals(View.GONE, download.binding.toolbar.visibility)
        // Waiting for row 1 makes sure the village list has loaded before continue is pressed, so
        // the refusal below comes from no download rather than an empty list.
        row(download, 1)
        download.binding.btnContinue.performClick()
        assertEquals("Info\nPlease download at least one village!", ShadowToast.getTextOfLatestToast())
        // peek leaves the queue as it is; null means the refused continue started no screen.
        assertNull(shadowOf(download).peekNextStartedActivity())

        row(download, 0).findViewById<Button>(R.id.btnDownload).performClick()
        Host.runUntil("Downloaded") {
            row(download, 0).findViewById<Button>(R.id.btnDownload).text == "Downloaded"
        }
        val database = AppDatabase.getInstance(Host.app)
        val plot = Host.onBackground { database.plotsDao().searchPlots("12/101").single() }
        // The stored plot keeps all five boundary points in the order the server sent them.
        assertEquals(5, plot.landLatLngList.size)
        assertEquals(LandLatLng(20.3, 85.82), plot.landLatLngList[0])
        assertEquals(LandLatLng(20.3, 85.8203), plot.landLatLngList[1])
        // Village code 7001 holds three plots once the download completes.
        assertEquals(3, Host.onBackground { database.plotsDao().getCount("7001") })

        download.binding.btnContinue.performClick()
        assertTrue(Host.next<Activity>(download) is DashboardActivity)
    }

    @Test
    fun anUnreadableBoundaryIsSkippedAndTheTimeIsSentOnTheTwentyFourHourClock() {
        val seed = seed {
            val plots = getJSONArray("plots")
            // Copies the first plot as pid 104 with a boundary that is not valid JSON.
            val unreadable = JSONObject(plots.getJSONObject(0).toString()).put("pid", 104)
                .put("plotNo", "12/104").put("plotCode", "P7001-104").put("landLatLng", "{not json")
            // The unreadable plot goes first, so the three readable plots after it are stored only
            // if one bad boundary does not stop the rest.
            put("plots", JSONArray().put(unreadable).apply { for (i in 0 until plots.length()) put(plots[i]) })
        }
        val zone = TimeZone.getDefault()
        // A time zone in which it is now 15:xx.
        val hour = ZonedDateTime.now(ZoneOffset.UTC).hour
        // Picks an offset where the local hour is 15: at 10 UTC it gives (15 - 10 + 36) % 24 - 12
        // = 5, and at 20 UTC it gives -5. The +36 keeps the remainder non-negative, and the result
        // always lies between -12 and 11.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((15 - hour + 36) % 24 - 12)))
        try {
            Host.MobileApi(seed).use { api ->
                Host.prepareDevice(online = true)
                signIn()
                val download = open()
                row(download, 0).findViewById<Button>(R.id.btnDownload).performClick()
                Host.runUntil("Downloaded") {
                    row(download, 0).findViewById<Button>(R.id.btnDownload).text == "Downloaded"
                }
                assertEquals(3, Host.onBackground { database.plotsDao().getCount("7001") })
                // The plot with the unreadable boundary is dropped while its neighbours are kept.
                assertEquals(0, Host.onBackground { database.plotsDao().searchPlots("12/104").size })
                val sent = JSONArray(URL("http://127.0.0.1:${api.port}/MobileAPI/downloads").readText())
                    .getJSONObject(0).getString("dateTime")
                // Characters 11 and 12 hold the hour, which must read 15 and not 03; 16 is allowed
                // in case the hour turns over during the run.
                assertTrue(sent, sent.substring(11, 13) in listOf("15", "16"))
            }
        } finally {
            // The JVM-wide default zone is put back even on failure, so later tests keep the
            // normal clock.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun aSecondOpeningReadsTheStoredVillagesOffline() {
        Host.MobileApi().use {
            Host.prepareDevice(online = true)
            signIn()
            val first = open(fromSplash = false)
            row(first, 1)
        }
        // The second opening has no network, so the village named in row 1 can only come from what
        // the first opening stored.
        Host.setOnline(false)
        val again = open(fromSplash = false)
        assertEquals("Haripur", row(again, 1).findViewById<android.widget.TextView>(R.id.tvVillage).text)
        assertEquals(View.VISIBLE, again.binding.toolbar.visibility)
        assertEquals(View.GONE, again.binding.btnContinue.visibility)
        val toolbar = again.binding.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .filterIsInstance<android.widget.ImageButton>().single().performClick()
        assertTrue(again.isFinishing)
    }

    @Test
    fun userWithoutVillagesGoesToTheDashboard() = Host.MobileApi().use {
        Host.prepareDevice(online = true)
        signIn()
        // Replaces the signed-in user id with one the server has no villages for.
        Paper.book().write("userId", "502")
        val download = open()
        Host.runUntil("no record") { download.binding.noRecordFound.visibility == View.VISIBLE }
        // With nothing to download, the continue button leads straight to the dashboard.
        assertEquals("Go To Dashboard", download.binding.btnContinue.text)
        download.binding.btnContinue.performClick()
        assertTrue(Host.next<Activity>(download) is DashboardActivity)
    }

    @Test
    fun withoutNetworkNothingIsFetched() {
        Host.prepareDevice(online = false)
        signIn()
        val download = open()
        Host.idle()
        assertEquals("No Internet!\nPlease check your internet connection and try again...",
            ShadowToast.getTextOfLatestToast())
        // Offline, the adapter is never filled.
        assertEquals(0, download.adapter.itemCount)
    }
}
