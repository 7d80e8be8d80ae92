/*
 * Checks the offline survey drafts: listing and deleting them, syncing by hand when auto sync is
 * off, and the background worker that uploads drafts. Drafts go straight into the draft table; the
 * mock server's surveys endpoint reports what was received, and the server refuses the plot code
 * P-unknown. The Paper flag autoSync decides both whether rows show a sync button and whether the
 * worker sends anything.
 */
package com.jalbenex.arcs

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.switchmaterial.SwitchMaterial
import com.jalbenex.arcs.host.Host
import com.jalbenex.arcs.model.DraftData
import com.jalbenex.arcs.ui.activities.Dashboard.DashboardActivity
import com.jalbenex.arcs.ui.activities.Draft.DraftListActivity
import com.jalbenex.arcs.work.BackgroundWorker
import io.paperdb.Paper
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

class DraftTest : AppTest() {

    /**
     * Writes a real 64 by 48 JPEG into app storage and returns its path, so a draft points at
     * photo files that exist.
     */
    private fun photo(name: String) = File(Host.app.filesDir, name).apply {
        outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
            .compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }.path

    /** A draft as the survey screen keeps it offline. */
    private fun draft(plotNo: String, plotCode: String) = DraftData("501", plotNo, "17-12-2026 10:00:00",
        "1", "1", "Paddy standing", photo("selfie.jpeg"), photo("land.jpeg"), "", "", "", "2", "5.56",
        "20.29995", "85.8201", plotCode, "2026", "Kharif", "KH", "Kusumpur", "Rampur", "Rampur", "60")

    private fun store(vararg drafts: DraftData) =
        Host.onBackground { drafts.forEach { database.draftDao().insert(it) } }

    private fun stored() = Host.onBackground { database.draftDao().getAllRecords().map { it.plotCode } }

    private fun received(api: Host.MobileApi) =
        JSONArray(URL("http://127.0.0.1:${api.port}/MobileAPI/surveys").readText()).length()

    private fun openDrafts(): DraftListActivity =
        Host.launch(Intent(Host.app, DraftListActivity::class.java))

    private fun syncWork() = WorkManager.getInstance(Host.app)
        .getWorkInfosByTag(BackgroundWorker::class.java.name).get()

    private fun row(drafts: DraftListActivity, position: Int): View {
        // Lets the list bind before reading the holder, since drafts stored just before are shown
        // only after the list reloads.
        Host.idle()
        val list = drafts.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvDraftList)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun draftsAreListedAndDeletedAfterAsking() {
        Host.prepareDevice(online = false)
        signIn()
        val drafts = openDrafts()
        // The empty view shows before any draft is stored, then the same open screen picks up the
        // insert without being reopened.
        assertTrue(drafts.findViewById<View>(R.id.noRecordFound).isShown)
        store(draft("12/101", "P7001-101"))
        // With auto sync at its default of on, a row has no sync button.
        assertEquals(View.GONE, row(drafts, 0).findViewById<View>(R.id.btnSync).visibility)
        row(drafts, 0).findViewById<View>(R.id.btnDelete).performClick()
        Host.idle()
        // The row's delete button only asks; the dialog's own btnDelete removes the draft.
        Host.find<View>("btnDelete").performClick()
        Host.runUntil("the draft gone") { stored().isEmpty() }
        assertEquals("Info\nSurvey report deleted successfully...", ShadowToast.getTextOfLatestToast())
        assertTrue(drafts.findViewById<View>(R.id.noRecordFound).isShown)
    }

    @Test
    fun withAutoSyncOffADraftIsSyncedByHand() = Host.MobileApi().use { api ->
        Host.prepareDevice(online = true)
        signIn()
        store(draft("12/101", "P7001-101"), draft("12/999", "P-unknown"))
        val drafts = openDrafts()
        drafts.findViewById<View>(R.id.ivSettings).performClick()
        Host.idle()
        // Turning the switch off writes autoSync false to Paper at once, which the next line
        // checks.
        Host.find<SwitchMaterial>("switchAutoSync").isChecked = false
        assertFalse(Paper.book().read("autoSync", true)!!)
        assertEquals(View.VISIBLE, row(drafts, 0).findViewById<View>(R.id.btnSync).visibility)

        // The newest draft comes first.
        row(drafts, 0).findViewById<View>(R.id.btnSync).performClick()
        // The refused draft stays in the table; only the toast reports the refusal.
        Host.runUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Unknown plot P-unknown" }
        row(drafts, 1).findViewById<View>(R.id.btnSync).performClick()
        // The accepted draft is removed after upload, leaving only the refused one.
        Host.runUntil("the synced draft gone") { stored() == listOf("P-unknown") }
        assertEquals(1, received(api))
    }

    @Test
    fun backgroundSyncUploadsDraftsAndKeepsOnlyTheRefused() = Host.MobileApi().use { api ->
        Host.prepareDevice(online = true)
        signIn()
        // Two identical drafts for the same plot plus one the server refuses.
        store(draft("12/101", "P7001-101"), draft("12/101", "P7001-101"), draft("12/999", "P-unknown"))
        Host.launch<DashboardActivity>(Intent(Host.app, DashboardActivity::class.java))
        // Opening the dashboard schedules the worker; the test waits until its single run has
        // succeeded.
        Host.runUntil("the sync run") { syncWork().single().state == WorkInfo.State.SUCCEEDED }
        assertEquals(listOf("P-unknown"), stored())
        // The server ends with one survey although both duplicate drafts left the table.
        assertEquals(1, received(api))
    }

    @Test
    fun backgroundSyncDoesNothingWhenAutoSyncIsOff() = Host.MobileApi().use { api ->
        Host.prepareDevice(online = true)
        signIn()
        Paper.book().write("autoSync", false)
        store(draft("12/101", "P7001-101"))
        // Enqueued directly, bypassing the dashboard, so only the worker's own autoSync check can
        // keep the draft.
        WorkManager.getInstance(Host.app).enqueue(OneTimeWorkRequest.from(BackgroundWorker::class.java))
        // The run still ends as succeeded; skipping the upload does not count as a failure.
        Host.runUntil("the sync run") { syncWork().single().state == WorkInfo.State.SUCCEEDED }
        assertEquals(listOf("P7001-101"), stored())
        assertEquals(0, received(api))
    }
}
