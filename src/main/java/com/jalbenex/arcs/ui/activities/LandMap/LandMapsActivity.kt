/*
 * Hosts a map fragment and, once the map is ready, drops one fixed marker and centres the camera
 * on it. onCreate inflates the layout and asks the fragment for the map asynchronously; onMapReady
 * then receives it, so mMap is usable only after that callback.
 */
package com.jalbenex.arcs.ui.activities.LandMap

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.jalbenex.arcs.R
import com.jalbenex.arcs.databinding.ActivityLandMapsBinding

class LandMapsActivity : AppCompatActivity(), OnMapReadyCallback {

    /**
     * Set only in onMapReady; reading it earlier throws because it is lateinit.
     */
    private lateinit var mMap: GoogleMap
    private lateinit var binding: ActivityLandMapsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLandMapsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // Add a marker in Sydney and move the camera
        val sydney = LatLng(-34.0, 151.0)
        mMap.addMarker(MarkerOptions().position(sydney).title("Marker in Sydney"))
        // newLatLng keeps the current zoom level and only moves the centre.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney))
    }
}
