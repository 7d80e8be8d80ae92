/*
 * Checks three simple screens on an online device: the land map's marker and camera, and that
 * forgot-password and sign-up close from their back controls.
 */
package com.jalbenex.arcs

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.jalbenex.arcs.host.Host
import com.jalbenex.arcs.ui.activities.ForgotPassword.ForgotPasswordActivity
import com.jalbenex.arcs.ui.activities.LandMap.LandMapsActivity
import com.jalbenex.arcs.ui.activities.SignUp.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class OtherScreensTest : AppTest() {

    @Before
    fun device() = Host.prepareDevice(online = true)

    @Test
    fun landMapGetsItsMarkerAndCamera() {
        val maps = Host.launch<LandMapsActivity>(Intent(Host.app, LandMapsActivity::class.java))
        var map: GoogleMap? = null
        (maps.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
            .getMapAsync { map = it }
        Host.runUntil("the map") { map != null }
        // The map holds exactly one marker, titled Marker in Sydney, at -34, 151, and the camera
        // is centred there.
        assertEquals(listOf("Marker in Sydney" to LatLng(-34.0, 151.0)),
            map!!.markers.map { it.title to it.position })
        assertEquals(LatLng(-34.0, 151.0), map!!.cameraTarget)
    }

    @Test
    fun forgotPasswordAndSignUpCloseOnBack() {
        val forgot = Host.launch<ForgotPasswordActivity>(Intent(Host.app, ForgotPasswordActivity::class.java))
        val toolbar = forgot.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>()
            .single().performClick()
        assertTrue(forgot.isFinishing)

        val signUp = Host.launch<SignUpActivity>(Intent(Host.app, SignUpActivity::class.java))
        // Sign-up has its own back image view instead of a toolbar.
        signUp.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(signUp.isFinishing)
    }
}
