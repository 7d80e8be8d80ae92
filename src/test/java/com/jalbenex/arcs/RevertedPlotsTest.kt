/*
 * Robolectric tests of the reverted-plots screen: each test prepares the device, seeds the mock
 * MobileApi or the local database, launches RevertedPlotsActivity through Host and then reads the
 * rendered rows back. The tests cover which fetched plots are listed and stored, what stays after
 * a failed fetch, and the location fix, distance check and intents behind each row's buttons.
 */
package com.jalbenex.arcs

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalbenex.arcs.host.Host
import com.jalbenex.arcs.model.DraftData
import com.jalbenex.arcs.model.LandLatLng
import com.jalbenex.arcs.model.RevertedPlot
import com.jalbenex.arcs.ui.activities.RevertedPlots.RevertedPlotsActivity
import com.jalbenex.arcs.ui.activities.SurveyAction.SurveyActionActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class RevertedPlotsTest : AppTest() {

    /**
     * Signs in before launching so the activity starts for a signed-in user.
     */
    private fun open(): RevertedPlotsActivity {
        signIn()
        return Host.launch(Intent(Host.app, RevertedPlotsActivity::class.java))
    }

    /**
     * Host.idle() runs first so pending layout finishes before view holders are looked up;
     * findViewHolderForAdapterPosition gives null for an unbound position, and the !! turns that
     * into a test failure.
     */
    private fun rows(reverted: RevertedPlotsActivity) =
        reverted.findViewById<RecyclerView>(R.id.rvSurveyList).let { list ->
            Host.idle()
            (0 until list.adapter!!.itemCount).map {
                list.findViewHolderForAdapterPosition(it)!!.itemView
            }
        }

    private fun plotNos(reverted: RevertedPlotsActivity) =
        rows(reverted).map { it.findViewById<TextView>(R.id.tvPlot).text.toString() }

    /**
     * The seed with two more reverted plots for user 501: one whose boundary text is not JSON,
     * sent first, and one whose boundary has no coordinates, sent last.
     */
    private fun seedWithBrokenBoundaries() = seed {
        // The seed's first reverted plot is the template; copy() rebuilds it from its JSON text,
        // so each copy is a separate object and the template keeps its own pid, plot number, code
        // and boundary.
        val plot = getJSONArray("revertPlots").getJSONObject(0)
        fun copy(pid: Int, landLatLng: String) = JSONObject(plot.toString()).put("pid", pid)
            .put("plotNo", "7/$pid").put("plotCode", "P7002-$pid").put("landLatLng", landLatLng)
        // The order is the non-JSON boundary, then the good template, then the MultiPolygon
        // without coordinates, so a broken entry sits on each side of the good one.
        put("revertPlots", JSONArray().put(copy(303, "{not json")).put(plot)
            .put(copy(302, """{"type": "MultiPolygon"}""")))
    }

    @Test
    fun revertedPlotsAreFetchedStoredAndListedWithTheirBoundaries() =
        Host.MobileApi(seedWithBrokenBoundaries()).use {
            Host.prepareDevice(online = true)
            val reverted = open()
            // Only the template's row is expected; the two copies with broken boundaries must be
            // neither listed nor, per the count below, stored.
            Host.runUntil("the reverted plot") { plotNos(reverted) == listOf("Plot No. 7/203") }
            assertEquals(1, Host.onBackground { database.revertedDao().getCount() })
            assertEquals(View.GONE, reverted.findViewById<View>(R.id.progressDialog).visibility)
            // The adapter's first plot must hold the boundary parsed from the template's
            // landLatLng, whose first vertex is 20.312, 85.829.
            assertEquals(LandLatLng(20.312, 85.829), reverted.findViewById<RecyclerView>(R.id.rvSurveyList)
                .let { (it.adapter as com.jalbenex.arcs.ui.adapters.RevertedPlotsAdapter).plots[0].landLatLngList[0] })
        }

    @Test
    fun aPlotAlreadyInDraftIsNotStoredAgain() = Host.MobileApi().use {
        Host.prepareDevice(online = true)
        signIn()
        Host.onBackground {
            // A draft for user 501 with plot 7/203 and code P7002-203, the plot the default seed
            // sends as reverted, so the fetched plot is expected to be dropped.
            database.draftDao().insert(DraftData("501", "7/203", "", "1", "1", "", "", "", "", "", "",
                "2", "0", "0", "0", "P7002-203", "2026", "Kharif", "", "", "", "", "0"))
        }
        val reverted = open()
        // With nothing left to list, the test waits for the empty-state view instead of a row.
        Host.runUntil("the answer") { reverted.findViewById<View>(R.id.noRecordFound).isShown }
        assertEquals(0, Host.onBackground { database.revertedDao().getCount() })
    }

    @Test
    fun aFailedFetchKeepsTheStoredPlots() {
        Host.prepareDevice(online = true)
        // The base URL is pointed at port 9 on the local host, so the fetch fails.
        System.setProperty("arcs.baseUrl", "http://127.0.0.1:9/MobileAPI/")
        Host.onBackground {
            database.revertedDao().insert(RevertedPlot("Rampur", "", "KH", listOf(LandLatLng(20.312, 85.829)),
                "{}", "7/203", "Rampur", "P7002-203", "0.45", "Haripur", "7002", pid = 301))
        }
        val reverted = open()
        Host.runUntil("the failure") { reverted.findViewById<View>(R.id.progressDialog).visibility == View.GONE }
        // A further 1000 ms after the progress view hides leaves room for any late clearing of the
        // list before the stored row is checked.
        Host.idle(1000)
        assertEquals(listOf("Plot No. 7/203"), plotNos(reverted))
    }

    @Test
    fun takingActionNeedsALocationFixThenOpensTheRevertedSurvey() = Host.MobileApi().use {
        Host.prepareDevice(online = true)
        val reverted = open()
        Host.runUntil("the reverted plot") { plotNos(reverted).size == 1 }
        // No fix has been given yet, so the first tap only shows the location toast.
        rows(reverted)[0].findViewById<View>(R.id.btnTakeAction).performClick()
        assertEquals("Info\nLocation Unavailable. Please make sure location is on.",
            ShadowToast.getTextOfLatestToast())

        // This fix is 0.0003° of latitude south of the vertex 20.312, 85.829, about 0.0003 ×
        // 111,200 ≈ 33 m, the distance shown after choosing the away option.
        Host.moveTo(20.3117, 85.8290)
        rows(reverted)[0].findViewById<View>(R.id.btnTakeAction).performClick()
        Host.find<RadioButton>("rbAway").isChecked = true
        Host.find<View>("btnSubmit").performClick()
        Host.idle()
        assertEquals("33 Meters", Host.find<TextView>("tvDistanceMtrs").text)
        // The declaration must be ticked before the second submit starts the survey.
        Host.find<android.widget.CheckBox>("checkBox").isChecked = true
        Host.find<View>("btnSubmit").performClick()
        val survey = shadowOf(reverted).nextStartedActivity
        assertEquals(SurveyActionActivity::class.java.name, survey.component!!.className)
        // 301 is the pid of the seeded reverted plot; the "reverted" extra marks the survey, and
        // away is true from the rbAway choice.
        assertEquals(301, survey.getIntExtra("plotId", 0))
        assertTrue(survey.hasExtra("reverted") && survey.getBooleanExtra("away", false))

        rows(reverted)[0].findViewById<View>(R.id.btnLocation).performClick()
        Host.find<RadioButton>("rbGmaps").isChecked = true
        Host.find<View>("btnNavigate").performClick()
        // Google Maps navigation is aimed at the plot's first boundary vertex.
        assertEquals("google.navigation:q=20.312,85.829", shadowOf(reverted).nextStartedActivity.dataString)
    }
}
