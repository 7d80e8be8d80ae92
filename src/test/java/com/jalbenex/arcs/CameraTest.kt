/*
 * Tests the selfie camera, the compass camera and image compression, each on a freshly prepared
 * offline device. The tests steer screens through Host: next and back move between activities,
 * turnTo sets the heading, and moveTo gives a location fix. idle or runUntil runs the main looper
 * until background work has posted back, and only then do the tests assert. Some tests set the
 * arcs.camera.faces property, and oneFace clears it after every test so that no later test starts
 * with it.
 */
package com.jalbenex.arcs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.Button
import com.jalbenex.arcs.common.Common
import com.jalbenex.arcs.host.Host
import com.jalbenex.arcs.ui.activities.CameraCompass.CameraCompassActivity
import com.jalbenex.arcs.ui.activities.CustomCamera.CustomCameraActivity
import com.jalbenex.arcs.ui.activities.Download.DownloadActivity
import com.jalbenex.arcs.ui.activities.TakeSelfie.TakeSelfie
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class CameraTest : AppTest() {

    /**
     * Clears the property that captureNeedsExactlyOneFace sets, so its last value can't carry into
     * another test.
     */
    @After
    fun oneFace() {
        System.clearProperty("arcs.camera.faces")
    }

    /**
     * prepareDevice runs before launch, so the providers, sensors and location exist when the
     * activity is created; extras are applied to the intent, for example putExtra("singlePic",
     * true).
     */
    private fun <T : Activity> open(type: Class<T>, extras: Intent.() -> Unit = {}): T {
        Host.prepareDevice(online = false)
        return Host.launch(Intent(Host.app, type).apply(extras))
    }

    /**
     * Clicks the latest dialog's positive button, then idles so the click's effects, such as the
     * activity finishing, have settled.
     */
    private fun pressOkay() {
        ShadowDialog.getLatestDialog().findViewById<Button>(android.R.id.button1).performClick()
        Host.idle()
    }

    /**
     * With inJustDecodeBounds set, decodeFile fills in only outWidth and outHeight and decodes no
     * pixels; the options object is returned.
     */
    private fun bounds(path: String) = BitmapFactory.Options().also {
        it.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, it)
    }

    @Test
    fun threeCompressedSelfiesSignTheSurveyorIn() {
        val takeSelfie = open(TakeSelfie::class.java)
        assertFalse(takeSelfie.findViewById<Button>(R.id.btn_dashboard).isEnabled)
        takeSelfie.findViewById<android.view.View>(R.id.mcvTakeSelfie).performClick()
        // next launches the camera screen that the click started, and runUntil waits until
        // detection has enabled capture.
        val camera = Host.next<CustomCameraActivity>(takeSelfie)
        Host.runUntil("a face") { camera.isCaptureEnabled }
        repeat(3) {
            camera.binding.btnCapture.performClick()
            Host.idle()
        }
        assertEquals("Completed: 3/3", camera.binding.tvComplete.text)
        // Every captured picture ends up 800 pixels wide.
        camera.capturedPics.values.forEach { assertEquals(800, bounds(it).outWidth) }
        pressOkay()
        // back hands the camera's result to TakeSelfie and resumes it, and only after that is the
        // dashboard button enabled.
        Host.back(camera, takeSelfie)

        val dashboard = takeSelfie.findViewById<Button>(R.id.btn_dashboard)
        assertTrue(dashboard.isEnabled)
        dashboard.performClick()
        val download = Host.next<Activity>(takeSelfie)
        assertTrue(download is DownloadActivity && download.intent.getBooleanExtra("fromSplash", false))
        assertEquals("logged", Host.app.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE)
            .getString("logged", ""))
    }

    @Test
    fun captureNeedsExactlyOneFace() {
        System.setProperty("arcs.camera.faces", "2")
        val camera = open(CustomCameraActivity::class.java) { putExtra("singlePic", true) }
        Host.idle(1000)
        assertEquals("More than one Face detected, One face allowed!", camera.binding.tvHint.text)
        camera.binding.btnCapture.performClick()
        assertEquals("Sorry we only allow human faces to be captured!", ShadowToast.getTextOfLatestToast())

        System.setProperty("arcs.camera.faces", "0")
        // The waits give detection time to pick up the changed face count and update the hint.
        Host.idle(1000)
        assertEquals("No Faces Detected!", camera.binding.tvHint.text)
        assertFalse(camera.isCaptureEnabled)

        System.setProperty("arcs.camera.faces", "1")
        Host.runUntil("a face") { camera.isCaptureEnabled }
        assertEquals("Face Detected", camera.binding.tvHint.text)
        camera.binding.btnCapture.performClick()
        Host.idle()
        // In singlePic mode one capture finishes the screen and returns only selfie1.
        assertTrue(camera.isFinishing)
        val result = shadowOf(camera).resultIntent
        assertTrue(File(result.getStringExtra("selfie1")!!).isFile)
        assertFalse(result.hasExtra("selfie2"))
    }

    @Test
    fun aFailedCaptureLeavesNoGapInTheSelfies() {
        val camera = open(CustomCameraActivity::class.java) { putExtra("singlePic", true) }
        Host.runUntil("a face") { camera.isCaptureEnabled }
        // Storage that can't be written: a plain file where the pictures' folder should be.
        val folder = camera.getExternalFilesDir(null)!!
        // Deleting the folder and writing an empty file in its place leaves a plain file at the
        // folder's path.
        folder.deleteRecursively()
        folder.writeText("")
        camera.binding.btnCapture.performClick()
        Host.idle()
        assertEquals("Unable to capture..", ShadowToast.getTextOfLatestToast())
        // Once the folder is restored, the next capture still returns selfie1, so the failed
        // attempt used up no slot.
        folder.delete()
        folder.mkdirs()
        camera.binding.btnCapture.performClick()
        Host.idle()
        assertTrue(File(shadowOf(camera).resultIntent.getStringExtra("selfie1")!!).isFile)
    }

    @Test
    fun compressImageHalvesOnlyImagesOverAThousandPixels() {
        fun picture(name: String, width: Int, height: Int) = File(Host.app.filesDir, name).apply {
            outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val large = picture("large.jpeg", 4000, 3000)
        Common.compressImage(large.path)
        // A 4000×3000 picture comes back as 2000×1500.
        assertEquals(2000 to 1500, bounds(large.path).let { it.outWidth to it.outHeight })

        val small = picture("small.jpeg", 1000, 750)
        val before = small.readBytes()
        Common.compressImage(small.path)
        // A 1000-pixel-wide picture is left byte for byte as it was, so only widths over 1000 are
        // halved.
        assertTrue(before.contentEquals(small.readBytes()))
    }

    @Test
    fun compassCameraTakesOnePhotoInEachOfTheFourDirections() {
        val camera = open(CameraCompassActivity::class.java)
        // A heading of 45.5° shows as "45°", and capture is refused there.
        Host.turnTo(45.5f)
        assertEquals("45°", camera.findViewById<android.widget.TextView>(R.id.status_degrees_text).text)
        camera.binding.btnCapture.performClick()
        assertEquals("Please move camera to right direction", ShadowToast.getTextOfLatestToast())
        // 355° counts as north, so there is some leeway around 0°; the four headings give images 1
        // to 4.
        for (azimuth in listOf(355f, 90f, 180f, 270f)) {
            Host.turnTo(azimuth)
            camera.binding.btnCapture.performClick()
            Host.idle()

        }
        assertEquals("Completed: 4/4", camera.binding.tvComplete.text)
        pressOkay()
        val result = shadowOf(camera).resultIntent
        (1..4).forEach { assertTrue(File(result.getStringExtra("image$it")!!).isFile) }
        // Without the away extra, the zoom frame stays hidden.
        assertFalse(camera.binding.frameZoom.isShown)
    }

    @Test
    fun awayCameraAimsAtTheTargetAndZooms() {
        val camera = open(CameraCompassActivity::class.java) {
            putExtra("away", true).putExtra("centerLat", 20.3010).putExtra("centerLng", 85.8200)
        }
        // No target before the first location fix, so north is not yet the right direction.
        Host.turnTo(5f)
        camera.binding.btnCapture.performClick()
        assertEquals("Please move camera to right direction", ShadowToast.getTextOfLatestToast())
        // The target (20.3010, 85.8200) lies due north of this fix, hence "Target Direction:  0°";
        // facing 90° is refused.
        Host.moveTo(20.3000, 85.8200)
        Host.turnTo(90f)
        assertEquals("Target Direction:  0°", camera.binding.tvCenterDirection.text)
        camera.binding.btnCapture.performClick()
        assertEquals("Please move camera to right direction", ShadowToast.getTextOfLatestToast())

        // In away mode the zoom frame is shown, and one click sets 2X.
        assertTrue(camera.binding.frameZoom.isShown)
        camera.binding.frameZoom.performClick()
        assertEquals("2X", camera.binding.tvZoom.text)

        // 350° is close enough to the 0° target, so this capture succeeds and returns image5.
        Host.turnTo(350f)
        camera.binding.btnCapture.performClick()
        Host.idle()
        pressOkay()
        assertTrue(File(shadowOf(camera).resultIntent.getStringExtra("image5")!!).isFile)
    }

    @Test
    fun compassCameraWithoutRotationSensorSaysSo() {
        Host.prepareDevice(online = false)
        val sensors = Host.app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // prepareDevice added the rotation-vector sensor, so it is removed before launch, leaving
        // the activity none to find.
        shadowOf(sensors).removeSensor(sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR))
        Host.launch<CameraCompassActivity>(Intent(Host.app, CameraCompassActivity::class.java))
        assertEquals(Host.app.getString(R.string.sensor_error_message),
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message).text)
    }
}
