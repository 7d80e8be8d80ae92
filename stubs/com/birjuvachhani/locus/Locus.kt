// Stand-in for the Locus location library (not served), working on the application's
// android.location.LocationManager through its public API only. startLocationUpdates(owner)
// requests updates (min time and distance 0, main looper) from the enabled GPS and network
// providers; every fix, and at start the last known one if any, goes to each registered
// callback as a LocusResult with the location. A missing location permission, or no enabled
// provider, gives a LocusResult with an error instead. Callbacks are bound to their owner through
// LiveData (delivered while it is started, dropped when it is destroyed); updates stop when no
// owner remains. The call without a callback only keeps updates running for that owner.
package com.birjuvachhani.locus

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class LocusResult(val location: Location?, val error: Throwable?)

object Locus {
    private val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
    private val owners = mutableSetOf<LifecycleOwner>()
    private val results = mutableListOf<Pair<LifecycleOwner, MutableLiveData<LocusResult>>>()
    private var app: Context? = null
    private var manager: LocationManager? = null
    private var logging = false
    private val listener = LocationListener { deliver(it) }

    /** The only configuration is the fixed one described at the top of this file. */
    fun setDefaultConfig() {}

    fun setLogging(enabled: Boolean) {
        logging = enabled
    }

    fun startLocationUpdates(owner: AppCompatActivity, onResult: ((LocusResult) -> Unit)? = null) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        if (owner.applicationContext !== app) { // a new application (e.g. the next test): start afresh
            manager?.removeUpdates(listener)
            manager = null
            owners.clear()
            results.clear()
            app = owner.applicationContext
        }
        if (owners.add(owner)) {
            owner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
                if (event == Lifecycle.Event.ON_DESTROY) release(source)
            })
        }
        val data = onResult?.let { callback ->
            MutableLiveData<LocusResult>().also {
                it.observe(owner) { result -> callback(result) }
                results += owner to it
            }
        }
        val lm = owner.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (manager != null) {
            lastKnown(lm)?.let { data?.value = LocusResult(it, null) }
            return
        }
        val enabled = providers.filter { lm.isProviderEnabled(it) }
        val error = when {
            !hasPermission(owner) -> SecurityException("Location permission not granted")
            enabled.isEmpty() -> IllegalStateException("No location provider is enabled")
            else -> try {
                enabled.forEach { lm.requestLocationUpdates(it, 0L, 0f, listener, Looper.getMainLooper()) }
                null
            } catch (e: SecurityException) {
                lm.removeUpdates(listener)
                e
            }
        }
        if (error != null) {
            log("cannot start location updates: ${error.message}")
            results.forEach { it.second.value = LocusResult(null, error) }
            return
        }
        manager = lm
        log("location updates started from $enabled")
        lastKnown(lm)?.let { deliver(it) }
    }

    private fun hasPermission(context: Context) =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    private fun lastKnown(lm: LocationManager): Location? = try {
        providers.filter { lm.isProviderEnabled(it) }.mapNotNull { lm.getLastKnownLocation(it) }.maxByOrNull { it.time }
    } catch (e: SecurityException) {
        null
    }

    private fun deliver(location: Location) {
        log("location: $location")
        val result = LocusResult(location, null)
        results.forEach { it.second.value = result }
    }

    private fun release(owner: LifecycleOwner) {
        if (!owners.remove(owner)) return
        results.removeAll { it.first === owner }
        if (owners.isEmpty()) {
            manager?.removeUpdates(listener)
            manager = null
            log("location updates stopped")
        }
    }

    private fun log(message: String) {
        if (logging) Log.d("Locus", message)
    }
}
