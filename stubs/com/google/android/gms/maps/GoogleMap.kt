// Stand-in for the map renderer (Google Play services' maps can't run under Robolectric):
// SupportMapFragment shows a plain map view and hands a GoogleMap to getMapAsync's callback once
// that view exists; the GoogleMap records the markers added and where the camera was moved, and
// the view draws each marker as a dot with its title around the camera's target.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class CameraUpdate internal constructor(internal val target: LatLng)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLng(latLng: LatLng) = CameraUpdate(latLng)
}

class GoogleMap internal constructor(private val view: View) {
    val markers = mutableListOf<Marker>()
    var cameraTarget: LatLng? = null
        private set

    fun addMarker(options: MarkerOptions): Marker? {
        val marker = Marker(options.position ?: return null, options.title)
        markers += marker
        view.invalidate()
        return marker
    }

    fun moveCamera(update: CameraUpdate) {
        cameraTarget = update.target
        view.invalidate()
    }
}

class SupportMapFragment : Fragment() {
    private var map: GoogleMap? = null
    private val waiting = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
        MapView(inflater.context).also { view ->
            val ready = GoogleMap(view).also { map = it; view.map = it }
            view.post { waiting.toList().forEach { it.onMapReady(ready) }; waiting.clear() }
        }

    fun getMapAsync(callback: OnMapReadyCallback) {
        val ready = map
        if (ready != null && view != null) view!!.post { callback.onMapReady(ready) } else waiting += callback
    }

    private class MapView(context: Context) : View(context) {
        var map: GoogleMap? = null
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 36f }

        override fun onDraw(canvas: Canvas) {
            canvas.drawColor(Color.rgb(200, 230, 201))
            val map = map ?: return
            val target = map.cameraTarget ?: map.markers.firstOrNull()?.position ?: return
            for (marker in map.markers) {
                // About 100 px for each 0.001° from the camera's target.
                val x = width / 2f + ((marker.position.longitude - target.longitude) * 1e5).toFloat()
                val y = height / 2f - ((marker.position.latitude - target.latitude) * 1e5).toFloat()
                paint.color = Color.rgb(198, 40, 40)
                canvas.drawCircle(x, y, 16f, paint)
                paint.color = Color.BLACK
                canvas.drawText(marker.title.orEmpty(), x + 24f, y + 12f, paint)
            }
        }
    }
}
