/*
 * Tests of SurveyListActivity over the seeded plots. The @Before opens the list online and signed
 * in, then waits until the adapter has rows. plotNos() reads the activity's plot list, row() lets
 * the looper settle before taking a bound row, and click() clicks a view found by its id name and
 * then idles. The tests cover distance sorting, the village filter and search, the fix and
 * distance checks before a survey starts, and the navigation choices.
 */
package com.jalbenex.arcs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.jalbenex.arcs.host.Host
import com.jalbenex.arcs.ui.activities.SurveyAction.SurveyActionActivity
import com.jalbenex.arcs.ui.activities.SurveyList.SurveyListActivity
import com.jalbenex.arcs.ui.activities.navigationcompass.NavigationCompass
import com.skydoves.powerspinner.PowerSpinnerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class SurveyListTest : AppTest() {

    private lateinit var list: SurveyListActivity

    @Before
    fun openList() {
        Host.prepareDevice(online = true)
        signIn()
        storeSeedPlots()
        list = Host.launch(Intent(Host.app, SurveyListActivity::class.java))
        Host.runUntil("plots") { list.adapter.itemCount > 0 }
    }

    private fun plotNos() = list.plotsList.map { it.plotNo }

    private fun row(position: Int): View {
        Host.idle()
        return list.binding.rvSurveyList.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun click(idName: String) = Host.find<View>(idName).performClick().also { Host.idle() }

    @Test
    fun plotsOfTheFirstVillageAreSortedByDistanceFromEachFix() {
        assertEquals("Showing plots of the Village: Kusumpur", list.binding.tvVillageName.text)
        // With no fix the plots are in plot-number order; a fix at 20.3025, 85.8190 reverses that
        // order, nearest first.
        assertEquals(listOf("12/101", "12/102", "12/103"), plotNos())
        Host.moveTo(20.3025, 85.8190)
        assertEquals(listOf("12/103", "12/102", "12/101"), plotNos())
        assertEquals(View.GONE, list.binding.llProgressView.visibility)
        assertEquals("Plot No. 12/103", row(0).findViewById<TextView>(R.id.tvPlot).text)
    }

    @Test
    fun villageFilterAndPlotSearch() {
        list.binding.ivFilter.performClick()
        click("btnApply")
        assertEquals("Select a village!", ShadowToast.getTextOfLatestToast())
        Host.find<PowerSpinnerView>("spinnerVillage").selectItemByIndex(1)
        click("btnApply")
        Host.runUntil("Haripur's plots") { plotNos() == listOf("7/201", "7/202") }
        assertEquals("Showing plots of the Village: Haripur", list.binding.tvVillageName.text)
        // A change to Kusumpur's plots must not bring them back, not even for one message.
        Host.onBackground { database.plotsDao().updateCompleteStatus(1, 101) }
        val shown = mutableSetOf<List<String>>()
        // The main looper runs one task at a time for 300 steps, sleeping 5 ms when idle so
        // background work can post, and every list seen is recorded; only Haripur's list may
        // appear.
        repeat(300) {
            val looper = shadowOf(Looper.getMainLooper())
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
            shown += plotNos()
        }
        assertEquals(setOf(listOf("7/201", "7/202")), shown)

        list.binding.ivSearch.performClick()
        click("btnSearch")
        assertEquals("Enter Plot No.", ShadowToast.getTextOfLatestToast())
        // The partial number "12/10" matches all three Kusumpur plots; btnShowAll goes back to the
        // filtered village.
        Host.find<AppCompatEditText>("etPlot").setText("12/10")
        click("btnSearch")
        Host.runUntil("search results") { plotNos() == listOf("12/101", "12/102", "12/103") }
        assertTrue(list.binding.bottomCard.isShown)
        list.binding.btnShowAll.performClick()
        Host.runUntil("Haripur's plots again") { plotNos() == listOf("7/201", "7/202") }
    }

    @Test
    fun boundarySurveyNeedsAnAccurateFixWithinFifteenMetres() {
        row(0).findViewById<View>(R.id.btnTakeAction).performClick()
        Host.find<RadioButton>("rbBoundary").isChecked = true
        // A fix with 25 m accuracy is refused as still fetching.
        Host.moveTo(20.29995, 85.8201, accuracy = 25f)
        click("btnSubmit")
        assertEquals("Wait until location is fetching.", ShadowToast.getTextOfLatestToast())

        // 20.2995 is 0.0005° south, about 0.0005 × 111,195 ≈ 56 m, outside the 15 m limit, so a
        // dialog appears and nothing starts.
        Host.moveTo(20.2995, 85.8201)
        click("btnSubmit")
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().window!!.decorView)
            .any { it.startsWith("You are 56 Mtrs. away from the land") && it.endsWith("15 Mtrs. to the land.") })
        assertNull(shadowOf(list).peekNextStartedActivity())

        // 0.00005° south, about 5.6 m, is within 15 m, so the survey starts.
        Host.moveTo(20.29995, 85.8201)
        click("btnSubmit")
        val survey = shadowOf(list).nextStartedActivity
        assertEquals(SurveyActionActivity::class.java.name, survey.component!!.className)
        assertEquals(101, survey.getIntExtra("plotId", 0))
        assertFalse(survey.getBooleanExtra("away", true))
    }

    @Test
    fun awaySurveyNeedsTheDeclarationWithinFiftyMetres() {
        row(0).findViewById<View>(R.id.btnTakeAction).performClick()
        Host.find<RadioButton>("rbAway").isChecked = true
        // 0.0003° south is about 33 m, within 50 m; the first submit only shows the distance, and
        // the declaration must be ticked before the survey starts.
        Host.moveTo(20.2997, 85.8201)
        click("btnSubmit")
        assertEquals("33 Mtrs.", Host.find<TextView>("tvDistanceMtrs").text)
        click("btnSubmit")
        assertEquals("Please check the declaration", ShadowToast.getTextOfLatestToast())
        Host.find<CheckBox>("checkBox").isChecked = true
        click("btnSubmit")
        assertTrue(shadowOf(list).nextStartedActivity.getBooleanExtra("away", false))
    }

    @Test
    fun navigationOpensMapsAtTheFirstVertexOrTheCompass() {
        row(0).findViewById<View>(R.id.btnLocation).performClick()
        Host.find<RadioButton>("rbGmaps").isChecked = true
        click("btnNavigate")
        val maps = shadowOf(list).nextStartedActivity
        // Maps is aimed at the plot's first vertex, 20.3, 85.82, and the intent is limited to the
        // Google Maps package.
        assertEquals("google.navigation:q=20.3,85.82", maps.dataString)
        assertEquals("com.google.android.apps.maps", maps.`package`)

        row(0).findViewById<View>(R.id.btnLocation).performClick()
        Host.find<RadioButton>("rbCompass").isChecked = true
        click("btnNavigate")
        val compass = shadowOf(list).nextStartedActivity
        assertEquals(NavigationCompass::class.java.name, compass.component!!.className)
        // The compass receives the same polygon JSON that the survey would receive.
        assertEquals(polygonGson(20.3, 85.82), compass.getStringExtra("polygonGson"))
    }
}
