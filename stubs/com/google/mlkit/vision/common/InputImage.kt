// Stand-in for ML Kit's InputImage (ML Kit is not served): wraps a camera frame for the
// face detection stand-in (com.google.mlkit.vision.face.FaceDetection).
package com.google.mlkit.vision.common

import android.media.Image

class InputImage private constructor(internal val mediaImage: Image, internal val rotationDegrees: Int) {
    companion object {
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int) = InputImage(image, rotationDegrees)
    }
}
