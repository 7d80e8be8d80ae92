/*
 * Tests of SurveyActionActivity, the form that records one plot survey. open() builds the launch
 * intent from plotId and the plot's polygon and marks plot 301 as reverted. Any mode other than
 * "center" sets isForceInsideField false and sets away from the mode, so "center", "edge" and
 * "away" select the three geofence rules. fillAndPhotograph() walks through the form, the compass
 * camera and the selfie camera, and submit() confirms through the second submit button shown in a
 * separate window. The tests then check the upload the mock API received, the draft kept offline
 * or after a refusal, and the plot status stored in Room.
 */
package com.jalbenex.arcs

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.jalbenex.arcs.host.Host
import com.jalbenex.arcs.model.RevertedPlot
import com.jalbenex.arcs.ui.activities.CameraCompass.CameraCompassActivity
import com.jalbenex.arcs.ui.activities.CustomCamera.CustomCameraActivity
import com.jalbenex.arcs.ui.activities.Dashboard.DashboardActivity
import com.jalbenex.arcs.ui.activities.SurveyAction.SurveyActionActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.util.Locale

class SurveyActionTest : AppTest() {

    /**
     * By default the survey is for plot 101, with a polygon whose corner is at 20.3, 85.82.
     */
    private fun open(mode: String, online: Boolean = true, plotId: Int = 101,
                     polygon: String = polygonGson(20.3, 85.82)): SurveyActionActivity {
        Host.prepareDevice(online)
        signIn()
        storeSeedPlots()
        val intent = Intent(Host.app, SurveyActionActivity::class.java).putExtra("plotId", plotId)
            .putExtra("polygonGson", polygon)
        if (plotId == 301) intent.putExtra("reverted", true)
        // In centre mode neither extra is put, so the activity uses its own defaults.
        if (mode != "center") intent.putExtra("isForceInsideField", false).putExtra("away", mode == "away")
        return Host.launch(intent)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        Host.idle()
    }

    /**
     * Toasts may start with an "Info" line; it is stripped so that only the message is compared.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast().removePrefix("Info\n")

    /**
     * Fills the form, standing inside the plot whose corner is at [lat], [lng], and takes the land
     * photo toward the plot's centre and the selfie.
     */
    private fun fillAndPhotograph(survey: SurveyActionActivity, lat: Double = 20.3, lng: Double = 85.82) {
        // A fix 0.00005° north and east of the corner, about 5.6 m in latitude, puts the device
        // inside the plot.
        Host.moveTo(lat + 0.00005, lng + 0.00005)
        survey.tap(R.id.rbCultivated)
        survey.findViewById<EditText>(R.id.etCultivatedArea).setText("60")
        survey.tap(R.id.rbAdjoined)
        survey.findViewById<EditText>(R.id.etRemark).setText("Paddy standing")

        survey.tap(R.id.btnOpenCameraCompass)
        val camera = Host.next<CameraCompassActivity>(survey)
        // The same fix is given again once the camera activity is open, so that activity also has
        // a location.
        Host.moveTo(lat + 0.00005, lng + 0.00005)
        val here = Location("").apply { latitude = lat + 0.00005; longitude = lng + 0.00005 }
        val centre = Location("").apply {
            latitude = camera.intent.getDoubleExtra("centerLat", 0.0)
            longitude = camera.intent.getDoubleExtra("centerLng", 0.0)
        }
        // bearingTo gives -180..180; adding 360 and taking the remainder maps it to 0..360, e.g.
        // -90 becomes 270, and the compass is turned that way so the land photo faces the centre
        // passed in the extras.
        Host.turnTo((here.bearingTo(centre) + 360) % 360)
        camera.binding.btnCapture.performClick()
        Host.idle()
        // The positive button of the dialog shown after the capture accepts the land photo before
        // going back to the form.
        ShadowDialog.getLatestDialog().findViewById<Button>(android.R.id.button1).performClick()
        Host.back(camera, survey)

        survey.tap(R.id.ivimageSelfieClick)
        val selfie = Host.next<CustomCameraActivity>(survey)
        Host.runUntil("a face") { selfie.isCaptureEnabled }
        selfie.binding.btnCapture.performClick()
        Host.idle()
        Host.back(selfie, survey)
    }

    private fun submit(survey: SurveyActionActivity) {
        survey.tap(R.id.btnSubmit)
        // The confirmation has its own btnSubmit in another window; takeIf rejects the form's own
        // button by comparing root views, and the !! fails the test if no other button is found.
        Host.find<View>("btnSubmit").takeIf { it.rootView != survey.window.decorView }!!.performClick()
    }

    @Test
    fun geofenceTextForCentreEdgeAndAwayModes() {
        val centre = open("center")
        // In centre mode a fix 0.00012° from the corner counts as the centre area, while 20.2995,
        // 85.8201 is reported as 69 m from it.
        Host.moveTo(20.30012, 85.82012)
        assertEquals("You are in the center area of the land.", centre.text(R.id.tvDistance))
        Host.moveTo(20.2995, 85.8201)
        assertEquals("You are 69 meters away from the center area of the land.", centre.text(R.id.tvDistance))

        // A copy of the same intent with isForceInsideField false switches the same plot to the
        // edge rule.
        val edge = Host.launch<SurveyActionActivity>(Intent(centre.intent).putExtra("isForceInsideField", false))
        Host.moveTo(20.30015, 85.82015)
        assertEquals("You are inside land", edge.text(R.id.tvDistance))
        Host.moveTo(20.29995, 85.8201)
        // 20.29995 is 0.00005° south of the corner's latitude, 0.00005 × 111,195 ≈ 5.56 m from the
        // edge.
        assertEquals("You are now 5.56 Mtrs. away from the edge of the land.", edge.text(R.id.tvDistance))

        val away = Host.launch<SurveyActionActivity>(Intent(edge.intent).putExtra("away", true))
        Host.moveTo(20.2997, 85.8201)
        // 0.0003° south gives 33.36 m, which the away rule reports as a plain distance.
        assertEquals("You are now 33.36 Mtrs. away from the edge of the land.", away.text(R.id.tvDistance))
        // An away survey must not widen the boundary limit of the surveys after it.
        Host.moveTo(20.2997, 85.8201)
        // The edge activity, still open, must report the same 33.36 m as too far from the land.
        assertEquals("You are 33.36 Mtr. away from the land. Kindly go near to the land.",
            edge.text(R.id.tvDistance))
    }

    @Test
    fun formIsCheckedFieldByFieldBeforePhotos() {
        val survey = open("center")
        survey.tap(R.id.btnOpenCameraCompass)
        // The checks come in order: cultivation choice, area, remaining fields, then photos.
        assertEquals("Select Cultivation Details", toast())
        survey.tap(R.id.rbCultivated)
        survey.tap(R.id.btnSubmit)
        assertEquals("Please enter actual cultivated Area!", toast())
        val area = survey.findViewById<EditText>(R.id.etCultivatedArea)
        area.setText("0")
        // The area is checked as it is typed: 0 and 101 are refused on setText, and 101 also
        // empties the field.
        assertEquals("Cultivated area percent should not be 0!", toast())
        area.setText("101")
        assertEquals("Cultivated area percent should not be more than 100!", toast())
        assertEquals("", area.text.toString())
        area.setText("60")
        survey.tap(R.id.btnSubmit)
        assertEquals("Please enter all the fields!", toast())
        survey.tap(R.id.rbAdjoined)
        survey.findViewById<EditText>(R.id.etRemark).setText("Paddy standing")
        survey.tap(R.id.btnSubmit)
        assertEquals("Please take land & selfie photos!", toast())

        // Away from the plot, the selfie button gives the centre message and the camera button
        // gives the edge message; back near the centre, the camera opens.
        Host.moveTo(20.2995, 85.8201)
        survey.tap(R.id.ivimageSelfieClick)
        assertEquals("You're not near the center of Land", toast())
        survey.tap(R.id.btnOpenCameraCompass)
        assertEquals("You're not near to the edge of the land", toast())
        Host.moveTo(20.30012, 85.82012)
        survey.tap(R.id.btnOpenCameraCompass)
        assertEquals(CameraCompassActivity::class.java.name,
            shadowOf(survey).nextStartedActivity.component!!.className)
    }

    @Test
    fun surveyIsUploadedAndThePlotCompleted() = Host.MobileApi().use { api ->
        val survey = open("edge")
        fillAndPhotograph(survey)
        submit(survey)
        assertTrue(Host.next<Activity>(survey) is DashboardActivity)
        // The mock API lists the surveys it received at /MobileAPI/surveys; only the first one is
        // checked.
        val received = JSONArray(URL("http://127.0.0.1:${api.port}/MobileAPI/surveys").readText())
            .getJSONObject(0)
        assertEquals("P7001-101", received.getString("plotCode"))
        assertEquals("2", received.getString("surveyAction"))
        assertEquals("60", received.getString("areaValid"))
        assertEquals(1, received.getJSONArray("landImage").length())
        // The selfie image is expected as a positive whole number.
        assertTrue(received.getInt("selfieImage") > 0)
        // Exactly one plot is expected to have status 1 after the upload.
        assertEquals(1, Host.onBackground { database.plotsDao().getStatusWiseCount(1) })
    }

    @Test
    fun offlineSurveyIsKeptAsDraftOnADeviceWithADecimalComma() {
        val locale = Locale.getDefault()
        // The German locale writes decimals with a comma; the finally block restores the default
        // even if filling fails, so later tests keep their locale.
        Locale.setDefault(Locale.GERMANY)
        val survey = open("edge", online = false)
        try {
            fillAndPhotograph(survey)
            submit(survey)
        } finally {
            Locale.setDefault(locale)
        }
        assertTrue(Host.next<Activity>(survey) is DashboardActivity)
        val draft = Host.onBackground { database.draftDao().getAllRecords() }.single()
        assertEquals("P7001-101", draft.plotCode)
        assertEquals("Paddy standing", draft.remarks)
        // Only one land photo was taken, so the second land image stays empty in the draft.
        assertEquals("", draft.landImage2)
        assertEquals(1, Host.onBackground { database.plotsDao().getStatusWiseCount(1) })
    }

    @Test
    fun refusedUploadOffersTheDraft() = Host.MobileApi().use {
        val survey = open("edge")
        Host.onBackground {
            // Plot 12/101's code is rewritten to P-unknown so the mock API refuses the upload; the
            // draft must keep that code.
            database.plotsDao().insert(database.plotsDao().searchPlots("12/101").single().copy(plotCode = "P-unknown"))
        }
        fillAndPhotograph(survey)
        submit(survey)
        // The test waits for a dialog containing "Failed"; its positive button leads on to the
        // dashboard.
        Host.runUntil("the failure dialog") { "Failed" in Host.texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        ShadowDialog.getLatestDialog().findViewById<Button>(android.R.id.button1).performClick()
        assertTrue(Host.next<Activity>(survey) is DashboardActivity)
        assertEquals("P-unknown", Host.onBackground { database.draftDao().getAllRecords() }.single().plotCode)
    }

    @Test
    fun revertedSurveyRemovesTheRevertedPlot() = Host.MobileApi().use { api ->
        val survey = open("edge", plotId = 301, polygon = polygonGson(20.312, 85.829))
        Host.onBackground {
            database.revertedDao().insert(RevertedPlot("Rampur", "", "KH-412", square(20.312, 85.829),
                "{}", "7/203", "Rampur", "P7002-203", "0.45", "Haripur", "7002", pid = 301))
        }
        // The test waits until the plot's details have been read from the reverted table before
        // filling in the form.
        Host.runUntil("the plot's details") { survey.text(R.id.tvPLotName) == "7/203" }
        fillAndPhotograph(survey, 20.312, 85.829)
        submit(survey)
        assertTrue(Host.next<Activity>(survey) is DashboardActivity)
        // After the upload the reverted plot must be gone from the local table.
        assertEquals(0, Host.onBackground { database.revertedDao().getCount() })
        assertEquals("P7002-203", JSONArray(URL("http://127.0.0.1:${api.port}/MobileAPI/surveys")
            .readText()).getJSONObject(0).getString("plotCode"))
    }
}
