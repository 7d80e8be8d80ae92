/*
 * Guides the user on foot toward the nearest vertex of a polygon passed in as JSON, showing a
 * rotating compass dial, a needle that points at that vertex, and the live distance and bearing.
 * The polygon is parsed once in onCreate, and then two listener streams drive the screen. Each
 * location fix picks the nearest polygon point, computes the bearing and distance, and stores the
 * bearing in targetAngle. Each heading event from a sensor turns the dial and offsets the needle
 * by that stored bearing. Listeners are registered in onResume once permission is granted and
 * removed in onPause, and entering the distance radius shows a dialog that closes the screen.
 */
package com.jalbenex.arcs.ui.activities.navigationcompass

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalbenex.arcs.R
import com.jalbenex.arcs.common.Common
import com.jalbenex.arcs.common.Constants
import com.jalbenex.arcs.databinding.ActivityNavigationCompassBinding
import com.jalbenex.arcs.model.LandLatLng
import com.jalbenex.arcs.utils.GpsUtil

import java.text.DecimalFormat

import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

class NavigationCompass : AppCompatActivity(), LocationListener, SensorEventListener {

    lateinit var mBinding: ActivityNavigationCompassBinding
    private var btn_continue: Button? = null
    private var tv_distancevalue: TextView? = null
    private var tv_bearvalue: TextView? = null
    private var tv_lonvalue: TextView? = null
    private var tv_destlonvalue: TextView? = null
    private var tv_deslatvalue: TextView? = null
    private var tv_latvalue: TextView? = null
    private var imageViewCompassNeedle: ImageView? = null
    private var imageViewCompass: ImageView? = null
    private var tv_details: TextView? = null
    private var progress_loader: ProgressBar? = null

    /**
     * Both sensor fields may stay null when the device lacks that sensor type;
     * onCallRequestLocationPermission registers the orientation sensor if present and otherwise
     * the rotation vector sensor.
     */
    private var mSensorManager: SensorManager? = null
    private var rotationVectorSensor: Sensor? = null
    private var typeOrientationSensor: Sensor? = null
    /**
     * Hold the end angle of the last animation started on each image, so the next animation starts
     * from there rather than from zero.
     */
    private var currentDegree_compass = 0f
    private var currentDegree_needle = 0f
    var image_compass: ImageView? = null
    var toolbar: Void? = null
    var image_needle: ImageView? = null
    private var locationManager: LocationManager? = null
    /**
     * Set once the user declines the permission request, so later onResume calls do not show the
     * request again.
     */
    private var locationRefused = false
    private var curr_Lat = 0.0
    private var curr_Lon = 0.0
    var currlat1 = 0.0
    var currlon1 = 0.0
    var currAlt = 0.0
    var currAcc = 0.0
    var currSpeed = 0.0
    var i = 0
    private var dest_lat = 0.0
    private var dest_lon = 0.0
    var loc_flag = 0
    private var startlat = 0.0
    private var startlong = 0.0
    var alertdialogue = 0
    /**
     * Bearing from the current fix to the nearest polygon point, kept in the range 0 to 360,
     * written on each location fix and read on each sensor event.
     */
    private var targetAngle = 0f
    var lastLat = 0.0
    var lastLon = 0.0
    var data_save_flag = false
    /**
     * Filled once in onCreate and searched on every location fix for the destination point.
     */
    private val polygonPointsList = ArrayList<LatLng>()

    var ha: Handler? = null
    var runFlag = false
    var totDist = 0.0
    var degree_sign = "°"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityNavigationCompassBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // The extra is read as a JSON array and each entry's first two components become a
        // LatLng's latitude and longitude, in that order.
        val polygonGson = intent.getStringExtra("polygonGson")
        val gson = Gson()
        val type = object : TypeToken<List<LandLatLng>>() {}.type
        val lands: List<LandLatLng> = gson.fromJson(polygonGson, type)
        lands.forEach { (latitude, longitude) ->
            polygonPointsList.add(LatLng(latitude, longitude))
        }

        intit()


        // Destination labels show NA until the first location fix replaces them.
        tv_deslatvalue!!.text = "NA"
        tv_destlonvalue!!.text = "NA"


    }

    fun intit() {
        btn_continue = findViewById(R.id.btn_continue)
        tv_distancevalue = findViewById(R.id.tv_distancevalue)
        tv_bearvalue = findViewById(R.id.tv_bearvalue)
        tv_lonvalue = findViewById(R.id.tv_lonvalue)
        tv_destlonvalue = findViewById(R.id.tv_destlonvalue)
        tv_deslatvalue = findViewById(R.id.tv_deslatvalue)
        tv_latvalue = findViewById(R.id.tv_latvalue)
        imageViewCompassNeedle = findViewById(R.id.imageViewCompassNeedle)
        imageViewCompass = findViewById(R.id.imageViewCompass)
        tv_details = findViewById(R.id.tv_details)
        progress_loader = findViewById(R.id.progress_loader)

        mBinding.toolbar.setOnClickListener {
            onBackPressed()
        }


        image_compass = findViewById(R.id.imageViewCompass)
        image_needle = findViewById(R.id.imageViewCompassNeedle)

        // getDefaultSensor returns null for a missing sensor type, so either sensor field can end
        // up null here.
        mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        rotationVectorSensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        typeOrientationSensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_ORIENTATION)

        // check if compass present in phone..
        if (!(packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS))) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this@NavigationCompass)
            builder.setTitle("OOPS!!")
            builder.setIcon(android.R.drawable.ic_dialog_alert)
            builder.setMessage("No Compass present in device!! Please try and see if Magnetic Compass is present!!")
            builder.setPositiveButton("Ok",
                DialogInterface.OnClickListener { dialog, which ->
                    finish()
                })
            builder.setCancelable(false)
            builder.show()
        }
    }


    //*************start compasss section***********
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        // The legacy orientation sensor reports azimuth directly in degrees, 0 to 360, so it is
        // rounded and used as is.
        if (sensorEvent.sensor.type == Sensor.TYPE_ORIENTATION) {
            val degree = sensorEvent.values.clone()[0].roundToInt().toFloat()
            rotate_compass(degree)
            // Kotlin's % keeps the sign of the left operand: heading 10 with target 350 gives
            // -340, which is the same screen position as 20.
            rotate_needle((degree - targetAngle) % 360)


        } else if (sensorEvent.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
            // The rotation vector is turned into a 3x3 rotation matrix and then into azimuth,
            // pitch and roll; azimuth comes back in radians from -π to π, so here the degree
            // ranges from -180 to 180.
            val rMat = FloatArray(9)
            SensorManager.getRotationMatrixFromVector(rMat, sensorEvent.values)

            val orientation = FloatArray(3)
            SensorManager.getOrientation(rMat, orientation)
            val degree =
                Math.toDegrees(orientation[0].toDouble()).toFloat()
            rotate_compass(degree)
            rotate_needle((degree - targetAngle) % 360)


        }
    }


    override fun onAccuracyChanged(sensor: Sensor, i: Int) {
    }

    /**
     * Sensor and location listening stop while paused and are registered again in onResume.
     */
    override fun onPause() {
        super.onPause()
        // Sensor and location listening stop while paused and are registered again in onResume.
        mSensorManager!!.unregisterListener(this)
        locationManager?.removeUpdates(this)
    }


    private fun rotate_compass(degree: Float) {
        // The dial turns opposite to the heading so that its north mark stays pointing north; the
        // pivot is the image centre.
        val rotateAnimation = RotateAnimation(
            currentDegree_compass,
            -degree,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation.interpolator = LinearInterpolator()
        // Each event starts a new five-second animation from the stored end angle, replacing the
        // one in progress, and fillAfter keeps the image at the final angle afterwards.
        rotateAnimation.duration = 5000
        rotateAnimation.fillAfter = true
        image_compass!!.startAnimation(rotateAnimation)
        // Stored so the next call animates on from this angle.
        currentDegree_compass = -degree
    }


    /**
     * Receives heading minus target bearing; rotating by its negative gives target minus heading,
     * so with heading 90 and target 45 the needle turns 45 degrees counterclockwise toward the
     * point.
     */
    private fun rotate_needle(degree: Float) {
        val rotateAnimation = RotateAnimation(
            currentDegree_needle,
            -degree,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.duration = 5000
        rotateAnimation.fillAfter = true
        image_needle!!.startAnimation(rotateAnimation)
        currentDegree_needle = -degree
    }
    // ****************end compass section******************


    override fun onLocationChanged(location: Location) {
        curr_Lat = location.latitude
        curr_Lon = location.longitude
        currlat1 = location.latitude
        currlon1 = location.longitude

        currAcc = location.accuracy.toDouble()
        currAlt = location.altitude
        currSpeed = location.speed.toDouble()
        // The first fix after creation is kept as the start position; loc_flag is never reset to
        // 0, so later fixes do not overwrite it.
        if (loc_flag == 0) {
            startlat = curr_Lat
            startlong = curr_Lon
            loc_flag = 2
        }

        // The destination is chosen again on every fix, so it can switch to another polygon vertex
        // as the user moves.
        val nearestPoint = GpsUtil.findNearestPoint(
            LatLng(
                curr_Lat,
                curr_Lon
            ), polygonPointsList
        )!!

        dest_lat = nearestPoint.latitude
        dest_lon = nearestPoint.longitude

        // Coordinates are shown with at most six decimal places.
        val df = DecimalFormat("##.######")

        tv_deslatvalue!!.text = df.format(dest_lat)
        tv_destlonvalue!!.text = df.format(dest_lon)
        tv_latvalue!!.text = df.format(curr_Lat)
        tv_lonvalue!!.text = df.format(curr_Lon)

        val startPoint = Location("starting point")
        startPoint.latitude = curr_Lat
        startPoint.longitude = curr_Lon

        val endPoint = Location("ending point")
        endPoint.latitude = dest_lat
        endPoint.longitude = dest_lon
        // bearingTo gives -180 to 180 degrees east of true north; adding 360 and taking the
        // remainder maps it to 0 to 360, for example -90 becomes 270.
        targetAngle = (startPoint.bearingTo(endPoint) + 360) % 360
        tv_bearvalue!!.text = "" + targetAngle + degree_sign
        getDist(
            curr_Lat, curr_Lon,
            dest_lat, dest_lon
        )
        // The loader and detail text are hidden once the first fix has filled in the values.
        tv_details!!.visibility = View.GONE
        progress_loader!!.visibility = View.GONE
    }


    override fun onProviderDisabled(s: String) {
        val builder = AlertDialog.Builder(this)
        // The dialog cannot be dismissed without OK, which opens the system location settings.
        builder.setMessage("Enable either GPS or any other location service to find current location.Please click OK to go to location services settings to let you do so.")
            .setPositiveButton("OK",
                DialogInterface.OnClickListener { dialogInterface, i ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    dialogInterface.dismiss()
                })
        builder.setCancelable(false)
        builder.create().show()
    }


    override fun onProviderEnabled(s: String) {
    }


    override fun onStatusChanged(
        s: String,
        i: Int,
        bundle: Bundle
    ) {
    }


    /**
     * Runs on every return to the foreground, which registers the listeners again after onPause
     * removed them.
     */
    override fun onResume() {
        super.onResume()
        onCallRequestLocationPermission()
    }

    private fun onCallRequestLocationPermission() {
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Listening starts only when both fine and coarse location are granted; otherwise the code
        // falls through to the permission request.
        if (ActivityCompat.checkSelfPermission(
                this@NavigationCompass,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this@NavigationCompass, Manifest.permission.ACCESS_COARSE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            // The network provider is used when Common.isOnline reports true, and the GPS provider
            // otherwise; a time and distance of zero ask for every available update.
            if (Common.isOnline(this@NavigationCompass)) {
                locationManager!!.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    0,
                    0f,
                    this@NavigationCompass
                )
            } else {
                locationManager!!.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    0,
                    0f,
                    this@NavigationCompass
                )
            }

            // Only one sensor is registered, and the legacy orientation sensor takes priority over
            // the rotation vector sensor.
            if (typeOrientationSensor != null) {
                mSensorManager!!.registerListener(
                    this, typeOrientationSensor,
                    SensorManager.SENSOR_DELAY_FASTEST
                )
            } else {
                mSensorManager!!.registerListener(
                    this,
                    rotationVectorSensor, SensorManager.SENSOR_DELAY_FASTEST
                )
            }

            // Returning here skips the permission request, which is reached only if either
            // permission is missing, and is not made again once the user has refused it.
            return
        }
        if (locationRefused) return
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            123
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            123 -> {

                // Only the first result, which matches fine location in the requested array,
                // decides the outcome; a grant leads back into the same method to start listening.
                if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    onCallRequestLocationPermission()
                } else {
                    // An empty result array, as when the request is interrupted, also counts as a
                    // refusal here.
                    locationRefused = true
                    Toast.makeText(this, "Location is not available.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    /**
     * Finds the great-circle distance by the spherical law of cosines: the central angle in
     * degrees times 60 nautical miles per degree times 1.1515 gives statute miles, then 'K'
     * converts to kilometres, 'N' to nautical miles and 'M' to metres, and any other unit leaves
     * miles.
     */
    fun distance(
        lat1: Double,
        lon1: Double,
        lat2: Double,
        lon2: Double,
        unit: Char
    ): Double {
        val theta = lon1 - lon2
        var dist = sin(deg2rad(lat1)) * sin(deg2rad(lat2)) + (cos(
            deg2rad(lat1)
        ) * cos(deg2rad(lat2)
                ) * cos(deg2rad(theta)))
        dist = acos(dist)
        dist = rad2deg(dist)
        // Two points on the equator one degree of longitude apart give an angle of 1 degree, so 60
        // × 1.1515 = 69.09 miles, or about 111.19 with 'K'.
        dist = dist * 60 * 1.1515


        if (unit == 'K') {
            dist *= 1.609344
        } else if (unit == 'N') {
            dist *= 0.8684
        } else if (unit == 'M') {
            dist *= 1609.344
        }


        return dist
    }


    private fun getDist(
        sLat: Double, sLong: Double,
        dLat: Double, dLong: Double
    ) {
        val startPoint = Location("point A")
        startPoint.latitude = sLat
        startPoint.longitude = sLong
        val endPoint = Location("point B")
        endPoint.latitude = dLat
        endPoint.longitude = dLong
        // distanceTo returns metres as a Float, which is widened before formatting to at most two
        // decimal places.
        val dist = startPoint.distanceTo(endPoint).toDouble()
        val df = DecimalFormat("#.##")
        tv_distancevalue!!.text = "" + df.format(dist) + " Mts"
        // Inside the radius the text turns green; alertdialogue makes sure the dialog appears only
        // once per entry and is reset on leaving, so coming back inside shows it again.
        if (dist < Constants.DISTANCE_RADIUS_AWAY) {
            tv_distancevalue!!.setTextColor(Color.GREEN)
            if (alertdialogue == 0) {
                alertdialogue = 1

                val builder = AlertDialog.Builder(this@NavigationCompass)
                builder.setTitle("Point Reached")
                builder.setMessage("You are within 30 meters of your desired point.")
                builder.setNeutralButton("OK",
                    DialogInterface.OnClickListener { dialogInterface, i -> finish() })
                builder.setCancelable(false)
                builder.show()
            }
        } else {
            alertdialogue = 0
            tv_distancevalue!!.setTextColor(Color.RED)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Location updates are removed again when the activity is destroyed.
        locationManager!!.removeUpdates(this)
    }

    companion object {
        /**
         * Convert between degrees and radians for the trigonometry in distance.
         */
        private fun deg2rad(deg: Double): Double {
            return deg * Math.PI / 180.0
        }


        private fun rad2deg(rad: Double): Double {
            return rad * 180.0 / Math.PI
        }
    }

}
