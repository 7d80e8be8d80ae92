/*
 * Checks the two compass screens, which take a boundary as polygonGson in the intent and guide the
 * user to the nearest boundary point. Host.moveTo feeds location fixes; a screen shows target and
 * current coordinates, bearing and distance, and opens a Point Reached dialog once the user is
 * close enough. Further tests cover a missing orientation sensor, pausing location updates in the
 * background and not asking again for a refused permission.
 */
package com.jalbenex.arcs

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.TextView
import com.jalbenex.arcs.host.Host
import com.jalbenex.arcs.ui.activities.demo.Navigation_Compass
import com.jalbenex.arcs.ui.activities.navigationcompass.NavigationCompass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class NavigationTest : AppTest() {

    private fun open(type: Class<*>, online: Boolean = true): android.app.Activity {
        Host.prepareDevice(online)
        return Host.launch(Intent(Host.app, type).putExtra("polygonGson", polygonGson(20.3, 85.82)))
    }

    private fun text(activity: android.app.Activity, id: Int) =
        activity.findViewById<TextView>(id).text.toString()

    private fun dialogTexts() = Host.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun compassPointsToTheNearestBoundaryPointUntilItIsReached() {
        val compass = open(NavigationCompass::class.java)
        // Before any location fix the target latitude reads NA.
        assertEquals("NA", text(compass, R.id.tv_deslatvalue))
        Host.moveTo(20.2990, 85.8201)
        // Standing 0.001° of latitude south of the target on the same longitude gives a bearing of
        // 0.0° (due north) and about 110.71 m.
        assertEquals(listOf("20.3", "85.8201", "20.299", "85.8201", "0.0°", "110.71 Mts"),
            listOf(R.id.tv_deslatvalue, R.id.tv_destlonvalue, R.id.tv_latvalue, R.id.tv_lonvalue,
                R.id.tv_bearvalue, R.id.tv_distancevalue).map { text(compass, it) })
        // At 110.71 m no dialog has opened yet.
        assertNull(ShadowDialog.getLatestDialog())

        Host.moveTo(20.2997, 85.8204)
        assertEquals("34.82 Mts", text(compass, R.id.tv_distancevalue))
        // At 34.82 m the point counts as reached, so the limit lies between these two distances.
        assertTrue("Point Reached" in dialogTexts())
    }

    @Test
    fun firstCompassScreenMeasuresToo() {
        // Runs offline, so measuring the distance does not depend on the network.
        val compass = open(Navigation_Compass::class.java, online = false)
        Host.moveTo(20.3005, 85.8201)
        // From 20.3005 the nearest boundary point for this screen has latitude 20.3003, 22.14 m
        // away.
        assertEquals("20.3003", text(compass, R.id.tv_deslatvalue))
        assertEquals("22.14 Mts", text(compass, R.id.tv_distancevalue))
        assertTrue("Point Reached" in dialogTexts())
    }

    @Test
    fun firstCompassScreenNeedsAnOrientationSensor() {
        Host.prepareDevice(online = false)
        val sensors = Host.app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        @Suppress("DEPRECATION")
        shadowOf(sensors).removeSensor(sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION))
        Host.launch<Navigation_Compass>(Intent(Host.app, Navigation_Compass::class.java)
            .putExtra("polygonGson", polygonGson(20.3, 85.82)))
        // Without that sensor the screen shows an OOPS!! dialog.
        assertTrue("OOPS!!" in dialogTexts())
    }

    @Test
    fun compassScreensStopListeningToLocationInTheBackground() {
        for (type in listOf(NavigationCompass::class.java, Navigation_Compass::class.java)) {
            val compass = open(type, online = false)
            val before = text(compass, R.id.tv_latvalue)
            Host.toBackground(compass)
            // A fix arriving while the screen is in the background must leave the shown latitude
            // unchanged.
            Host.moveTo(20.2990, 85.8201)
            assertEquals(type.simpleName, before, text(compass, R.id.tv_latvalue))
            Host.toForeground(compass)
            Host.moveTo(20.2990, 85.8201)
            // Once back in the foreground, the same fix is shown again.
            assertEquals(type.simpleName, "20.299", text(compass, R.id.tv_latvalue))
        }
    }

    @Test
    fun aRefusedLocationPermissionIsNotAskedForAgain() {
        for (type in listOf(NavigationCompass::class.java, Navigation_Compass::class.java)) {
            Host.prepareDevice(online = true)
            shadowOf(Host.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
            val compass = Host.launch<Activity>(Intent(Host.app, type)
                .putExtra("polygonGson", polygonGson(20.3, 85.82)))
            val asked = shadowOf(compass).lastRequestedPermission
            // Answers the screen's own request with a denial for every permission it asked for.
            compass.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            // The permission dialog covered the screen; closing it resumes the screen.
            Host.toBackground(compass)
            Host.toForeground(compass)
            // assertSame checks that the last request is still the very same object, so resuming
            // asked for nothing new.
            assertSame(type.simpleName, asked, shadowOf(compass).lastRequestedPermission)
        }
    }
}
