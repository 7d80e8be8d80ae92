/*
 * Shows a back-camera preview under a compass and lets the user take photos only while the device
 * faces an accepted direction. Rotation-vector sensor events go through updateCompass to the
 * compass widget, and onDegreeChanged, the CompassView.CompassInteractor callback, takes a
 * whole-degree heading, picks a slot number and turns the capture button on or off. With a
 * "centerLat" extra the activity fetches the current location, computes the bearing to that point
 * and wants one photo in slot 5. Without it, it wants four photos in slots 1 to 4, one per compass
 * quadrant. Saved photo paths collect in capturedPics by slot, and once enough are taken the
 * camera is unbound and a dialog returns the paths as the activity result.
 */
package com.jalbenex.arcs.ui.activities.CameraCompass

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat

import com.birjuvachhani.locus.Locus
import com.example.awesomedialog.AwesomeDialog
import com.example.awesomedialog.body
import com.example.awesomedialog.icon
import com.example.awesomedialog.onPositive
import com.example.awesomedialog.title
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.common.util.concurrent.ListenableFuture
import com.jalbenex.arcs.R
import com.jalbenex.arcs.common.Common
import com.jalbenex.arcs.databinding.ActivityCameraCompassBinding
import com.jalbenex.arcs.model.SensorAccuracy
import com.jalbenex.arcs.ui.widgets.CompassView
import com.jalbenex.arcs.utils.MathUtils
import com.jalbenex.arcs.utils.RotationVector
import com.jalbenex.arcs.utils.SOTWFormatter

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

class CameraCompassActivity : AppCompatActivity(), SensorEventListener,
    CompassView.CompassInteractor {
    /**
     * Null until the provider future completes in setCameraListener, so onBackPressed uses a safe
     * call while captureSample relies on it being set.
     */
    var cameraProvider: ProcessCameraProvider? = null
    /**
     * Built in bindCameraPreview; captureSample dereferences it with !!, so capture works only
     * after the camera is bound.
     */
    var imageCapture: ImageCapture? = null
    var imageAnalysis: ImageAnalysis? = null
    /**
     * Assigned in onCreate before setCameraListener, which reads it with !!.
     */
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    lateinit var binding: ActivityCameraCompassBinding
    private lateinit var compassView: CompassView
    private lateinit var sotwFormatter: SOTWFormatter
    private lateinit var sensorManager: SensorManager
    /**
     * Names the subfolder under the app's external files directory that captureSample writes
     * photos into.
     */
    var landId: String = ""
    /**
     * Path of the most recently saved photo: the compressed copy if compression worked, otherwise
     * the original file.
     */
    var imagePath: String = ""
    /**
     * Changed only by enableCapture and disableCapture, which use it to restyle the button only on
     * a real transition; the capture button checks it before taking a photo.
     */
    var isCaptureEnabled = false
    /**
     * Slot of the current direction: 1 to 4 for the quadrants, 5 for the target direction. It
     * becomes part of the file name and the key in capturedPics.
     */
    private var selectedCamera = 0

    /**
     * True when the intent carries "centerLat"; it selects single-target mode in onDegreeChanged,
     * onImageSaved and showSuccessDialog.
     */
    private var hasCenterLat:Boolean = false
    /**
     * Comes from the "away" intent extra and only decides whether zoom and tap-to-focus are set
     * up.
     */
    private var away:Boolean = false
    /**
     * Bearing in degrees from the current position to targetLocation, kept in [0, 360) once a
     * location fix arrives.
     */
    var targetBearing = -0.0f
    private var hasTargetBearing = false
    /**
     * Only initialized in target mode; getCurrentLocation, its only reader, is called only in that
     * mode.
     */
    private lateinit var targetLocation: Location

    private val TAG = "CompassActivity"
    /**
     * Keyed by slot, so retaking the same direction replaces the earlier path and size counts
     * distinct slots.
     */
    val capturedPics: HashMap<Int, String> = hashMapOf()

    /**
     * Accuracy of the rotation sensor.
     */
    private var sensorAccuracy = SensorAccuracy.NO_CONTACT

    /**
     * Default zoom level of the camera.
     */
    var defaultZoom = 1f


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraCompassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        compassView = binding.compass
        sotwFormatter = SOTWFormatter(this)
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

        // Read before the camera is bound because bindCameraPreview checks it.
        away = intent.getBooleanExtra("away", false)

        if (intent.hasExtra("centerLat")) {
            hasCenterLat = true
            // Get center coordinates from intent
            targetLocation = Location("ending point").apply {
                // A missing coordinate extra falls back to 0.0.
                latitude = intent.getDoubleExtra("centerLat", 0.0)
                longitude = intent.getDoubleExtra("centerLng", 0.0)
            }
            Locus.setDefaultConfig()
            Locus.setLogging(true)

            binding.tvComplete.visibility = View.INVISIBLE

            // Starts location updates; capture stays off in this mode until the first fix sets
            // hasTargetBearing.
            getCurrentLocation()
        }

        binding.ivClear.setOnClickListener {
            onBackPressed()
        }

        // The future must be assigned before setCameraListener, which adds its listener to it.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        setCameraListener()


        // Taps only take a photo while onDegreeChanged has enabled capture; otherwise the user is
        // told to turn the camera.
        binding.btnCapture.setOnClickListener {
            if (isCaptureEnabled) {
                captureSample()
            } else {
                Toast.makeText(this, "Please move camera to right direction", Toast.LENGTH_SHORT)
                    .show()

            }
        }


    }


    /**
     * Shows the progress view and subscribes to Locus updates; every result carrying a location
     * recomputes targetBearing against targetLocation and hides the progress view.
     */
    private fun getCurrentLocation() {
        binding.llProgressView.visibility = View.VISIBLE
        Locus.startLocationUpdates(this) { result ->
            result.location?.let { location ->
                val currentLocation = Location("starting point").apply {
                    latitude = location.latitude
                    longitude = location.longitude
                }
                // bearingTo returns degrees in (-180, 180]; the next line maps it into [0, 360),
                // e.g. -90 becomes (-90 + 360) % 360 = 270, while 45 stays 45.
                targetBearing = currentLocation.bearingTo(targetLocation)
                targetBearing = (targetBearing + 360) % 360
                // Lets onDegreeChanged start comparing the heading with the target.
                hasTargetBearing = true

                binding.llProgressView.visibility = View.GONE

            }

            // On a location error the progress view is hidden and a toast shown; hasTargetBearing
            // keeps its previous value.
            result.error?.let {
                it.printStackTrace()
                binding.llProgressView.visibility = View.GONE
                Toast.makeText(this, "Failed to detect Location", Toast.LENGTH_LONG).show()
            }
        }
    }


    /**
     * The listener runs on the main thread once the provider future finishes, so get() returns
     * without blocking; if it fails, a toast is shown and no camera is bound.
     */
    private fun setCameraListener() {
        binding.cameraFrame.visibility = View.VISIBLE
        cameraProviderFuture!!.addListener({
            try {
                // Stored so captureSample and onBackPressed can unbind all use cases later.
                cameraProvider = cameraProviderFuture!!.get()

                bindCameraPreview(cameraProvider)
            } catch (e: ExecutionException) {
                Toast.makeText(
                    this,
                    "Error starting camera " + e.message,
                    Toast.LENGTH_SHORT
                ).show()

            } catch (e: InterruptedException) {
                Toast.makeText(
                    this,
                    "Error starting camera " + e.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Builds the preview, analysis and capture use cases and binds them with the back camera to
     * this activity's lifecycle, so CameraX starts and stops the camera with it.
     */
    private fun bindCameraPreview(cameraProvider: ProcessCameraProvider?) {
        binding.cameraView.implementationMode = PreviewView.ImplementationMode.PERFORMANCE
        val preview = Preview.Builder().build()
        val cameraSelector: CameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
        preview.setSurfaceProvider(binding.cameraView.surfaceProvider)

        imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(Size(binding.cameraView.width, binding.cameraView.height))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        imageAnalysis!!.setAnalyzer(
            ContextCompat.getMainExecutor(this)
        ) { imageProxy -> }
        // API 30 and later read rotation from the activity's display, older versions from the
        // window manager's default display. The rotation sets the orientation of saved photos.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            imageCapture = ImageCapture
                .Builder()
                .setTargetRotation(display!!.rotation)
                .build()
        } else {
            imageCapture = ImageCapture
                .Builder()
                .setTargetRotation(windowManager.defaultDisplay.rotation)
                .build()
        }

        // bindToLifecycle returns the Camera whose controls are used for zoom and focus.
        val camera = cameraProvider!!.bindToLifecycle(
            this,
            cameraSelector,
            imageCapture,
            imageAnalysis,
            preview
        )

        // Zoom and tap-to-focus exist only when the "away" extra is true.
        if (away) {
            setupZoomAndTapToFocus(camera)
            binding.frameZoom.visibility = View.VISIBLE
        }
    }

    /**
     * Sets up zoom on button click and pinch-zoom and also enables tap-to-focus functionality.
     */
    private fun setupZoomAndTapToFocus(camera: Camera) {

        // Set up zoom on button click
        binding.frameZoom.setOnClickListener(
            View.OnClickListener {

                // Each tap steps through 1, 2, 5, 8 and back to 1. A pinched value between steps
                // moves to the next step up, e.g. 3.4 goes to 5, and anything at 8 or above resets
                // to 1.
                when {
                    defaultZoom < 2f -> defaultZoom = 2f
                    defaultZoom >= 2f && defaultZoom < 5f -> defaultZoom = 5f
                    defaultZoom >= 5f && defaultZoom < 8f -> defaultZoom = 8f
                    else -> defaultZoom = 1f
                }

                // The label shows the rounded ratio, e.g. 2.6 is shown as "3X".
                binding.tvZoom.text = "${defaultZoom.roundToInt()}X"

                camera.cameraControl.setZoomRatio(defaultZoom)
            }
        )


        val scaleGestureDetector = ScaleGestureDetector(
            binding.cameraView.context,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    // Reads the live zoom ratio and uses 1.0 when no zoom state is available yet.
                    val zoomRatio = camera.cameraInfo.zoomState.value?.zoomRatio ?: 1.0F


                    // Scales the current ratio by the gesture, e.g. 2.0 with a scale factor of 1.1
                    // gives 2.2.
                    val newZoomRatio = zoomRatio * detector.scaleFactor

                    binding.tvZoom.text = "${newZoomRatio.roundToInt()}X"

                    // Stored so the zoom button continues its cycle from the pinched level.
                    defaultZoom = newZoomRatio
                    camera.cameraControl.setZoomRatio(newZoomRatio)
                    return true
                }
            })

        // Every touch goes to the scale detector first; a pinch's first finger-down also starts a
        // focus request, and returning true consumes all events on the preview.
        binding.cameraView.setOnTouchListener { view, event ->
            scaleGestureDetector.onTouchEvent(event)

            // Handle tap-to-focus when the user taps on the screen
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Get the coordinates of the touch event
                val factory = binding.cameraView.meteringPointFactory
                // The preview's metering point factory maps view coordinates to camera
                // coordinates.
                val point = factory.createPoint(event.x, event.y)

                // Set the focus point and start the autofocus process
                val action =
                    FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                        .setAutoCancelDuration(5, TimeUnit.SECONDS)
                        .build()

                // Autofocus on the tapped point is cancelled after 5 seconds.
                camera.cameraControl.startFocusAndMetering(action)
            } else if (event.action == MotionEvent.ACTION_UP) {
                // Calls performClick on touch-up so accessibility services see the click.
                view.performClick() // Handle touch-up actions
            }

            // Indicate that the touch event has been consumed
            true
        }
    }

    /**
     * Called on every heading inside a capture window; the guard restyles the button and tints the
     * compass arrow only on the change from disabled.
     */
    private fun enableCapture() {
        if (!isCaptureEnabled) {
            isCaptureEnabled = true
            binding.btnCapture.setImageDrawable(
                ContextCompat.getDrawable(
                    applicationContext,
                    R.drawable.capture
                )
            )
            binding.btnCapture.setBackgroundResource(R.drawable.oval_stroke)
            compassView.compassArrowImg.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#73DA77"))
        }
    }

    /**
     * Counterpart of enableCapture; the guard means headings outside every window do nothing
     * further once capture is off.
     */
    private fun disableCapture() {
        if (isCaptureEnabled) {
            isCaptureEnabled = false
            binding.btnCapture.setImageDrawable(
                ContextCompat.getDrawable(
                    applicationContext,
                    R.drawable.capture_disabled
                )
            )
            binding.btnCapture.setBackgroundResource(R.drawable.oval_stroke_disabled)
            compassView.compassArrowImg.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#FF5722"))
        }
    }

    private fun captureSample() {
        // The slot number is followed directly by the timestamp, so slot 2 gives a name starting
        // "img_2" and then the date and time.
        val fileName = "img_" + selectedCamera
        // App-specific external storage, which needs no storage permission.
        val storageDirectory = getExternalFilesDir(null)!!.absolutePath
        val folder = File(storageDirectory, landId)
        val now = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH.mm.ss", Locale.US)
        val formattedDate = simpleDateFormat.format(now.time)

        val mediaFile = File(folder, fileName + formattedDate + ".jpeg")
        Log.d("mediaFile", mediaFile.absolutePath + "")

        val options = ImageCapture.OutputFileOptions.Builder(mediaFile).build()
        // Callbacks run on the main executor, so they can update views directly.
        imageCapture!!.takePicture(options, ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {

                    // A failed compression, including a null result that makes !! throw, is caught
                    // and the uncompressed file is used instead.
                    imagePath = try {
                        Common.compressImage(mediaFile.absolutePath)!!.absolutePath
                    } catch (e: Exception) {
                        mediaFile.absolutePath
                    }


                    // Keyed by slot, so repeated photos of one direction don't move the count
                    // toward completion.
                    capturedPics[selectedCamera] = imagePath

                    // Target mode finishes after one photo, quadrant mode after four distinct
                    // slots; unbinding stops the camera so no more photos can be taken.
                    if (hasCenterLat) {
                        binding.tvComplete.text = "Captured Pics: ${capturedPics.size}/1"
                        if (capturedPics.size == 1) {
                            cameraProvider!!.unbindAll()
                            showSuccessDialog(true)
                        }
                    } else {
                        binding.tvComplete.text = "Completed: ${capturedPics.size}/4"
                        if (capturedPics.size == 4) {
                            cameraProvider!!.unbindAll()
                            showSuccessDialog(false)
                        }
                    }

                }

                // Nothing is recorded on failure, so the user can try the same direction again.
                override fun onError(exception: ImageCaptureException) {
                    exception.printStackTrace()
                    Toast.makeText(applicationContext, "Unable to capture..", Toast.LENGTH_LONG)
                        .show()
                }
            })
    }

    /**
     * The "Okay" button returns the paths as extras named image plus the slot number, sets
     * RESULT_OK and closes the activity through onBackPressed, which also unbinds the camera.
     */
    private fun showSuccessDialog(fromOutSide: Boolean) {
        val message = if (fromOutSide) {
            "Congrats, You have successfully captured the Land Image"
        } else {
            "Congrats, You have successfully captured all sides of the Land."
        }
        AwesomeDialog.build(this)
            .title("Success")
            .body(message)
            .icon(R.drawable.ic_congrts)
            .onPositive("Okay") {
                val intent = Intent()
                if (hasCenterLat) {

                    // Target mode always files its photo under slot 5.
                    intent.putExtra("image5", capturedPics[5])

                } else {
                    // In quadrant mode slots 1 to 4 are all filled once the dialog appears,
                    // because it is shown only when four distinct slots exist.
                    intent.putExtra("image1", capturedPics[1])
                    intent.putExtra("image2", capturedPics[2])
                    intent.putExtra("image3", capturedPics[3])
                    intent.putExtra("image4", capturedPics[4])
                }

                setResult(RESULT_OK, intent)
                onBackPressed()
            }
    }


    /**
     * Registering here and unregistering in onPause keeps the rotation sensor active only while
     * the activity is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST)
        } else {
            showSensorErrorDialog()
        }
    }

    /**
     * The dialog has no buttons and is not cancelable, so back presses and outside taps don't
     * close it.
     */
    private fun showSensorErrorDialog() {
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.sensor_error_message)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setCancelable(false)
            .show()
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    /**
     * Stores the accuracy only for the rotation vector sensor and logs any other sensor type.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
            sensorAccuracy = adaptAccuracy(accuracy)
        } else {
            Log.w(TAG, "Unexpected accuracy changed event of type " + sensor.type)
        }
    }

    /**
     * Converts the standard Android sensor accuracy into one of the model's custom enumeration.
     */
    private fun adaptAccuracy(accuracy: Int): SensorAccuracy {
        // Values outside the five known statuses are logged and treated as NO_CONTACT.
        return when (accuracy) {
            SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> SensorAccuracy.HIGH
            SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> SensorAccuracy.MEDIUM
            SensorManager.SENSOR_STATUS_ACCURACY_LOW -> SensorAccuracy.LOW
            SensorManager.SENSOR_STATUS_UNRELIABLE -> SensorAccuracy.UNRELIABLE
            SensorManager.SENSOR_STATUS_NO_CONTACT -> SensorAccuracy.NO_CONTACT
            else -> {
                Log.w(TAG, "Encountered unexpected sensor accuracy '" + accuracy + "'")
                SensorAccuracy.NO_CONTACT
            }
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
            updateCompass(event)
        } else {
            Log.w(TAG, "Unexpected sensor changed event of type " + event.sensor.type)
        }
    }

    /**
     * Uses the first three rotation vector components; MathUtils turns them into an azimuth that
     * the compass view displays.
     */
    private fun updateCompass(event: SensorEvent) {
        val rotationVector = RotationVector(event.values[0], event.values[1], event.values[2])
        val azimuth = MathUtils.calculateAzimuth(rotationVector)
        compassView.setAzimuth(azimuth)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_LOCATION -> {

                // An empty grantResults, which happens when the request is interrupted, counts as
                // denied.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // permission was not granted
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show()
                } else {

                    // permission is granted
                    if ((ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED)
                    ) {

                    }
                }
                return
            }
        }
    }

    /**
     * The back button, the clear icon and the success dialog all end here; the camera is unbound
     * after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        cameraProvider?.unbindAll()
    }

    override fun onDegreeChanged(degree: Int) {
        // Enables capture only while the camera faces an accepted direction
        if (hasCenterLat) {
            // Check if current angle is within 16° of target
            val targetMin = (targetBearing - 16).roundToInt()
            // Rounding both ends makes the window exactly 32 whole degrees wide.
            val targetMax = (targetBearing + 16).roundToInt()

            binding.tvCenterDirection.text = "Target Direction:  ${targetBearing.roundToInt()}°"

            // Capture is allowed from targetMin up to but not including targetMax, so the window
            // is 32 whole degrees. For example, targetBearing 100.4 gives 84 and 116, so degrees
            // 84 to 115 match. The window wraps around north: targetBearing 5 gives 349 to 20.
            // There is no target until the first location fix.
            if (hasTargetBearing && Math.floorMod(degree - targetMin, 360) < targetMax - targetMin) {
                // Both branches keep the slot at 5, so the photo is always filed as slot 5 in this
                // mode.
                selectedCamera = 5
                enableCapture()
            } else {
                disableCapture()
                selectedCamera = 5
            }
        } else {

            // Quadrant windows are 350 to 14 for north, wrapping past 0 and 25 degrees wide, 85 to
            // 99 for east, 175 to 189 for south and 265 to 284 for west. A heading of 300 disables
            // capture and leaves selectedCamera unchanged.
            if (degree in 0..14) {
                selectedCamera = 1
                enableCapture()
            } else if (degree in 350..359) {
                selectedCamera = 1
                enableCapture()
            } else if (degree in 85..99) {
                selectedCamera = 2
                enableCapture()
            } else if (degree in 175..189) {
                selectedCamera = 3
                enableCapture()
            } else if (degree in 265..284) {
                selectedCamera = 4
                enableCapture()
            } else {
                disableCapture()

            }

        }

    }


    companion object {
        /**
         * The request code matched in onRequestPermissionsResult.
         */
        private const val MY_PERMISSIONS_REQUEST_LOCATION = 99
    }


}
