/*
 * Runs face detection on camera frames and reports to a FaceDetectionListener either the number of
 * faces found or a failure. Each frame is paired with its rotation so the detector sees it
 * upright, and the frame is closed only in the success or failure callback, after the asynchronous
 * task finishes.
 */
package com.jalbenex.arcs.utils

import androidx.camera.core.ImageProxy

import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.common.InputImage

class SelfieImageAnalyzer constructor(internal val listener: FaceDetectionListener) {
    /**
     * The detector is built from these options once, when the analyzer is constructed, so
     * reassigning options afterwards does not change it.
     */
    var options = FaceDetectorOptions.Builder()
        .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
        .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
        .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
        .build()

    /**
     * One detector serves every frame this analyzer is given.
     */
    private val detector = FaceDetection.getClient(options)

    fun analyze(image: ImageProxy?) {
        if (image == null || image.image == null) {
            return
        }

        val mediaImage = image.image
        if (mediaImage != null) {
            val inputImage =
                InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)

            val result = detector.process(inputImage)
                .addOnSuccessListener { faces ->
                    // Task completed successfully
                    image.close()
                    // An empty result still counts as success and reports 0.
                    listener.onFaceDetected(faces.count())
                }
                .addOnFailureListener { e ->
                    // Task failed with an exception
                    image.close()
                    e.printStackTrace()
                    listener.onFaceDetectionFailed()
                }
        }
    }
}
