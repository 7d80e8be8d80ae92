/*
 * Runs a front-camera screen that takes one selfie or three, and lets a capture button press
 * through only while face analysis reports exactly one face. onCreate reads the "singlePic" extra
 * and waits on the camera provider future. When that future resolves, bindCameraPreview binds
 * preview, analysis and capture use cases to this activity's lifecycle. The activity is handed to
 * SelfieImageAnalyzer as its FaceDetectionListener, and onFaceDetected and onFaceDetectionFailed
 * switch isCaptureEnabled and the button's look. Each saved picture is stored in capturedPics, and
 * once enough are stored the camera is unbound and the paths go back as "selfie1" to "selfie3"
 * result extras.
 */
package com.jalbenex.arcs.ui.activities.CustomCamera

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.example.awesomedialog.AwesomeDialog
import com.example.awesomedialog.body
import com.example.awesomedialog.icon
import com.example.awesomedialog.onPositive
import com.example.awesomedialog.title
import com.google.common.util.concurrent.ListenableFuture
import com.jalbenex.arcs.R
import com.jalbenex.arcs.common.Common
import com.jalbenex.arcs.databinding.ActivityCustomCameraBinding
import com.jalbenex.arcs.utils.FaceDetectionListener
import com.jalbenex.arcs.utils.SelfieImageAnalyzer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ExecutionException

class CustomCameraActivity : AppCompatActivity(), FaceDetectionListener{

    lateinit var binding: ActivityCustomCameraBinding
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    var cameraProvider: ProcessCameraProvider? = null
    var imageCapture: ImageCapture? = null
    var imageAnalysis: ImageAnalysis? = null
    /**
     * Counts every press that reaches captureSample, failed saves included. It is used only in the
     * file name, so a failed save leaves a gap in the names but not in the capturedPics keys.
     */
    var captureCount = 0
    var takeSinglePic = false
    /**
     * Maps 1, 2, 3 in save order to the path of the compressed file, or to the uncompressed one if
     * compression failed.
     */
    val capturedPics = HashMap<Int,String>()
    /**
     * Stays false until the first onFaceDetected call with exactly one face, so presses before any
     * analysis only show the toast.
     */
    var isCaptureEnabled = false
    var imagePath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra means false, which selects the three-picture flow with its "Completed"
        // counter.
        takeSinglePic = intent.getBooleanExtra("singlePic", false)
        if(takeSinglePic){
            binding.tvComplete.visibility = View.INVISIBLE
        }

        cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        setCameraListener()

        binding.btnCapture.setOnClickListener {
                if(isCaptureEnabled){
                    captureSample()
                }else{
                    Toast.makeText(this,"Sorry we only allow human faces to be captured!",Toast.LENGTH_SHORT).show()
                }
        }

        binding.ivClear.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setCameraListener() {
        binding.cameraFrame.visibility = View.VISIBLE
        // Runs on the main executor, so binding the use cases and showing toasts happen on the UI
        // thread.
        cameraProviderFuture.addListener(Runnable {
            try {
                cameraProvider = cameraProviderFuture.get()
                bindCameraPreview(cameraProvider)
            } catch (e: ExecutionException) {
                Toast.makeText(this,"Error starting camera " + e.message,Toast.LENGTH_SHORT).show()
            } catch (e: InterruptedException) {
                Toast.makeText(this,"Error starting camera " + e.message,Toast.LENGTH_SHORT).show()
            }

        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Called only after the future's get() has returned, and the provider is force-unwrapped when
     * binding.
     */
    private fun bindCameraPreview(cameraProvider: ProcessCameraProvider?) {
        val analyser = SelfieImageAnalyzer(this)
        binding.cameraView.implementationMode = PreviewView.ImplementationMode.PERFORMANCE
        val preview = Preview.Builder().build()
        val cameraSelector = CameraSelector.Builder().requireLensFacing(
            CameraSelector.LENS_FACING_FRONT).build()

        preview.setSurfaceProvider(binding.cameraView.surfaceProvider)

        // KEEP_ONLY_LATEST drops frames that arrive while a frame is still being analyzed. The
        // analyzer runs on the main executor, so listener callbacks can update views directly.
        imageAnalysis =
            ImageAnalysis.Builder().setTargetResolution(Size(1280, 720)).setBackpressureStrategy(
                ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
        imageAnalysis!!.setAnalyzer(ContextCompat.getMainExecutor(this)) { imageProxy ->
           analyser.analyze(imageProxy)
        }

        // From API 30 the rotation comes from Activity.display. Older versions read it through the
        // window manager's default display.
        imageCapture =
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ImageCapture.Builder().setTargetRotation(
                    display!!.rotation
                ).build()
            } else {
                ImageCapture.Builder().setTargetRotation(
                    windowManager.defaultDisplay!!.rotation
                ).build()
            }

        cameraProvider!!.bindToLifecycle(this, cameraSelector, imageCapture, imageAnalysis, preview)

    }

    /**
     * The guard swaps the drawables only when the state changes, which matters because detection
     * results can repeat on every analyzed frame.
     */
    private fun enableCapture() {
        if(!isCaptureEnabled){
            isCaptureEnabled = true
            binding.btnCapture.setImageDrawable(ContextCompat.getDrawable(applicationContext,R.drawable.capture))
            binding.btnCapture.setBackgroundResource(R.drawable.oval_stroke)
        }
    }

    /**
     * Mirrors enableCapture and does nothing if capture is already disabled.
     */
    private fun disableCapture() {
        if(isCaptureEnabled){
            isCaptureEnabled = false
            binding.btnCapture.setImageDrawable(ContextCompat.getDrawable(applicationContext,R.drawable.capture_disabled))
            binding.btnCapture.setBackgroundResource(R.drawable.oval_stroke_disabled)
        }
    }

    private fun captureSample(){
        captureCount++

        val c = Calendar.getInstance()
        val timestamp = SimpleDateFormat("yyyy-MM-dd HH.mm.ss", Locale.US).format(c.time)
        val fileName = "selfie_"+ captureCount
        // The count and the timestamp are joined with no separator, giving a name like "selfie_2"
        // followed by the pattern text and ".jpeg", in the app's external files directory.
        val mediaFile = File(this.getExternalFilesDir(null)!!.absolutePath + File.separator + fileName + timestamp + ".jpeg")

        val outputOptions = ImageCapture.OutputFileOptions.Builder(mediaFile).build()

        imageCapture!!.takePicture(outputOptions, ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                // Fall back to the original file if compression fails
                val saveToFile = try {
                    // If compressImage returns null, the !! throws, and the catch below falls back
                    // to the uncompressed file just like any other exception.
                    val file = Common.compressImage(mediaFile.absolutePath)
                    file!!.absolutePath
                } catch (e: Exception) {
                    mediaFile.absolutePath
                }

                imagePath = saveToFile
                // Keyed by the number of stored pictures, so a press that ends in onError leaves
                // no gap: the pictures are always keys 1, 2 and 3.
                capturedPics[capturedPics.size + 1] = imagePath

                // Single mode unbinds the camera at once and returns only "selfie1", the first
                // stored picture.
                if (takeSinglePic){
                    cameraProvider!!.unbindAll()
                    setResult(
                        RESULT_OK,
                        Intent().putExtra("selfie1", capturedPics[1])
                    )
                    onBackPressed()
                }else{
                    // For example, after two successful saves the label reads "Completed: 2/3".
                    binding.tvComplete.text = "Completed: " + capturedPics.size + "/3"

                    if(capturedPics.size == 3){
                        // Unbinding here stops analysis too, so the button state freezes while the
                        // dialog is shown.
                        cameraProvider!!.unbindAll()

                        showSuccessDialog()

                    }

                }
            }

            override fun onError(exception: ImageCaptureException) {
                exception.printStackTrace()
                Toast.makeText(applicationContext, "Unable to capture..", Toast.LENGTH_LONG).show()
            }

        })
    }

    /**
     * The result is set only when the user taps "Okay". Leaving any other way goes through
     * onBackPressed with no result set.
     */
    private fun showSuccessDialog() {
        AwesomeDialog.build(this)
            .title("Success")
            .body("Congrats, You have successfully captured the selfies.")
            .icon(R.drawable.ic_congrts, false)
           .onPositive("Okay") {
               setResult(
                   RESULT_OK,
                   Intent().putExtra("selfie1", capturedPics[1])
                       .putExtra("selfie2", capturedPics[2])
                       .putExtra("selfie3", capturedPics[3])
               )
               onBackPressed()
           }

    }

    /**
     * Every exit path calls this override, including the clear icon and both completion flows. It
     * releases the camera and clears the analyzer before finishing.
     */
    override fun onBackPressed() {
        cameraProvider?.unbindAll()
        imageAnalysis?.clearAnalyzer()
        super.onBackPressed()
    }

    /**
     * One face enables capture. Zero faces or more than one disables it, with a red hint for none
     * and a yellow hint for several.
     */
    override fun onFaceDetected(facesCount: Int) {
        if(facesCount == 1){
            enableCapture()
            binding.frameHint.setBackgroundColor(getColor(R.color.colorPrimary))
            binding.tvHint.text = "Face Detected"
        }else{
            if(facesCount > 1){
                binding.frameHint.setBackgroundColor(getColor(R.color.material_yellow))
                binding.tvHint.text = "More than one Face detected, One face allowed!"
            }else{
                binding.frameHint.setBackgroundColor(getColor(R.color.red))
                binding.tvHint.text = "No Faces Detected!"
            }
            disableCapture()
        }
    }

    /**
     * A failed detection is handled like finding no face: the hint turns red and capture is
     * disabled.
     */
    override fun onFaceDetectionFailed() {
        binding.frameHint.setBackgroundColor(getColor(R.color.red))
        binding.tvHint.text = "Unable to detect Face!"
        disableCapture()

    }
}
