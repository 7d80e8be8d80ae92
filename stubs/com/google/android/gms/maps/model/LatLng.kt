// Stand-in for the map renderer's model classes (Google Play services' maps can't run under
// Robolectric). LatLng keeps the public latitude and longitude fields and the (Double, Double)
// constructor, so the real android-maps-utils (PolyUtil, SphericalUtil) works with it.
package com.google.android.gms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set

    fun position(position: LatLng) = apply { this.position = position }

    fun title(title: String?) = apply { this.title = title }
}

class Marker internal constructor(val position: LatLng, val title: String?)
