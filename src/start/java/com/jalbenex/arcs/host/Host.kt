package com.jalbenex.arcs.host

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.jalbenex.arcs.database.AppDatabase
import com.jalbenex.arcs.network.RetrofitService
import com.jalbenex.arcs.utils.subscribeOnBackground
import io.paperdb.Paper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.math.sin

/**
 * The app's host under Robolectric: the device it runs on (compass, rotation and orientation
 * sensors, GPS and network location, camera, network), the MobileAPI stand-in server of
 * stubs/server, the main looper, and pictures of what the screens show. The start program and the
 * tests share it.
 */
object Host {

    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Prepares the device: the app's content providers started as at process start (WorkManager's
     * among them), granted permissions, a gallery with a picture, compass and sensors, location
     * providers, a charged battery, network.
     */
    fun prepareDevice(online: Boolean) {
        // As at process start: each provider made, attached to the application and reachable.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            ?.forEach { info ->
                val provider = Class.forName(info.name).getConstructor().newInstance() as ContentProvider
                provider.attachInfo(app, info)
                ShadowContentResolver.registerProviderInternal(info.authority, provider)
            }
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES
        )
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        Gallery.add("field.jpeg", Color.rgb(121, 85, 72))
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS, true)
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        @Suppress("DEPRECATION")
        listOf(Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_ORIENTATION)
            .forEach { sensors.addSensor(ShadowSensor.newInstance(it)) }
        enableLocation(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))
        setOnline(online)
    }

    /** GPS and network location are on, for [context]'s location service. */
    private fun enableLocation(context: Context) {
        val locations = shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
    }

    fun setOnline(online: Boolean) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetwork
        if (online && network != null) {
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        } else if (!online) {
            shadowOf(connectivity).setActiveNetworkInfo(null)
        }
    }

    /**
     * A fix at this place, as the device's GPS and network location report it to every screen's
     * location service (Robolectric gives each context its own).
     */
    fun moveTo(lat: Double, lng: Double, accuracy: Float = 5f) {
        val managers = (controllers.keys + app).map {
            it.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }.distinct()
        for (manager in managers) for (provider in listOf(LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER)) {
            shadowOf(manager).simulateLocation(Location(provider).apply {
                latitude = lat
                longitude = lng
                this.accuracy = accuracy
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
        }
        idle()
    }

    /** The rotation-vector sensor reports the device turned to [azimuth] degrees from north. */
    fun turnTo(azimuth: Float) {
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The sensor's quaternion has a non-negative scalar part, so turn by at most half a circle.
        val half = Math.toRadians(-((azimuth + 180) % 360 - 180) / 2.0)
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR))
            .setValues(floatArrayOf(0f, 0f, sin(half).toFloat())).build())
        idle(100)
    }

    /** Runs the main looper for [millis] of device time, letting background work post back. */
    fun idle(millis: Long = 300) {
        val end = SystemClock.uptimeMillis() + millis
        while (SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [done] holds, or fails after [seconds] of real time. */
    fun runUntil(what: String, seconds: Long = 20, done: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
        while (!done()) {
            check(System.nanoTime() < end) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Runs [work] on the app's background database thread, after what was handed to it before,
     * and returns its result; the main looper keeps running meanwhile.
     */
    fun <T> onBackground(work: () -> T): T {
        val latch = CountDownLatch(1)
        var result: Result<T>? = null
        subscribeOnBackground {
            result = runCatching(work)
            latch.countDown()
        }
        while (!latch.await(10, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        idle(100)
        return result!!.getOrThrow()
    }

    /**
     * Forgets what the app keeps in static fields beyond one Application (one test): the
     * database, the Retrofit client, Paper's books, WorkManager and the start-up initializers.
     */
    fun reset() {
        controllers.clear()
        val database = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (database.get(null) as AppDatabase?)?.close()
        database.set(null, null)
        RetrofitService.retrofitService = null
        System.clearProperty("arcs.baseUrl")
        Paper::class.java.getDeclaredField("mBookMap").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        listOf(WorkManagerImpl::class.java to "sDelegatedInstance",
            WorkManagerImpl::class.java to "sDefaultInstance", AppInitializer::class.java to "sInstance"
        ).forEach { (type, field) ->
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * The stand-in MobileAPI server, running as its own process on a free port of this machine,
     * with its own seed data or the [seed] file given.
     */
    class MobileApi(seed: File? = null) : AutoCloseable {
        val port = ServerSocket(0).use { it.localPort }
        private val process = ProcessBuilder(listOfNotNull("python3", "stubs/server/server.py",
            port.toString(), seed?.path)).redirectErrorStream(true).start()

        /** The OTP the server last sent, as its console shows it in place of the SMS. */
        @Volatile
        var lastOtp = ""
            private set

        init {
            val lines = process.inputStream.bufferedReader()
            // The server prints one line once it listens.
            lines.readLine() ?: error("The MobileAPI stand-in did not start")
            Thread {
                lines.forEachLine { if (it.startsWith("OTP ")) lastOtp = it.substringAfterLast(' ') }
            }.start()
            System.setProperty("arcs.baseUrl", "http://127.0.0.1:$port/MobileAPI/")
            RetrofitService.retrofitService = null
        }

        override fun close() {
            process.destroy()
            process.waitFor()
        }
    }

    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

    /** Starts an activity as Android would, and lets it settle. */
    fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        val controller = Robolectric.buildActivity(type, intent).create()
        enableLocation(controller.get())
        controller.start().postCreate(null).resume().visible()
        controllers[controller.get()] = controller
        idle()
        return controller.get()
    }

    /**
     * Waits until [from] starts another activity and starts it, as Android would: [from] goes to
     * the background, and is destroyed if it finished.
     */
    fun <T : Activity> next(from: Activity, seconds: Long = 20): T {
        runUntil("a screen after ${from.javaClass.simpleName}", seconds) {
            // Intents for other apps (the permission dialog, maps) open no screen of this app.
            while (shadowOf(from).peekNextStartedActivity()?.component == null &&
                shadowOf(from).nextStartedActivity != null) Unit
            shadowOf(from).peekNextStartedActivity() != null
        }
        val intent = shadowOf(from).nextStartedActivity
        controllers[from]?.pause()?.stop()
        if (from.isFinishing) controllers.remove(from)?.destroy()
        return launch(intent)
    }

    /** Closes [from] as its own finish() asked, handing its result back to [to], which resumes. */
    fun back(from: Activity, to: Activity) {
        check(from.isFinishing) { "${from.javaClass.simpleName} did not finish" }
        val shadow = shadowOf(from)
        controllers.remove(from)?.pause()?.stop()?.destroy()
        shadowOf(to).nextStartedActivityForResult?.let {
            shadowOf(to).receiveResult(it.intent, shadow.resultCode, shadow.resultIntent)
        }
        toForeground(to)
    }

    /** The person leaves [activity] for the home screen, or comes back to it. */
    fun toBackground(activity: Activity) {
        controllers[activity]?.pause()?.stop()
        idle()
    }

    fun toForeground(activity: Activity) {
        controllers[activity]?.restart()?.resume()
        idle()
    }

    /** Every window on screen, bottom first: activities, dialogs and sheets. */
    fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }

    /** [activity]'s window and the dialogs and sheets above it. */
    fun screen(activity: Activity): List<View> =
        windows().dropWhile { it !== activity.window.decorView }.ifEmpty { windows() }

    /** The texts a person sees in [root]. */
    fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Finds a shown view by its id name in any window, the top one first. */
    fun <T : View> find(idName: String): T {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        @Suppress("UNCHECKED_CAST")
        return windows().reversed().firstNotNullOfOrNull { window ->
            window.findViewById<View>(id)?.takeIf { it.isShown }
        } as T? ?: error("No view $idName on screen")
    }

    /** Writes a PNG and the visible texts of [activity]'s screen. */
    fun picture(activity: Activity, file: File) {
        val windows = screen(activity)
        val width = windows.maxOf { it.width }.coerceAtLeast(1)
        val height = windows.maxOf { it.height }.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows.forEach { window ->
            val location = IntArray(2).also { window.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(location[0].toFloat(), location[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(file.path.removeSuffix(".png") + ".txt").writeText(
            activity.javaClass.name + "\n" + windows.flatMap { texts(it) }.joinToString("\n") + "\n"
        )
    }
}
