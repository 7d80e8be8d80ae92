// Stand-in for ML Kit face detection (ML Kit is not served): the faces "found" in a frame are
// those the camera stand-in's frame holds (androidx.camera.core.CameraScene, system property
// `arcs.camera.faces`). process() gives an already completed play-services Task; an image that is
// not a camera stand-in frame gives a failed task. The options are accepted and change nothing.
package com.google.mlkit.vision.face

import androidx.camera.core.CameraFrameImage
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage

object FaceDetection {
    @JvmStatic
    fun getClient(options: FaceDetectorOptions) = FaceDetector(options)
}

class FaceDetector internal constructor(private val options: FaceDetectorOptions) {
    fun process(image: InputImage): Task<List<Face>> {
        val frame = image.mediaImage as? CameraFrameImage
            ?: return Tasks.forException(IllegalArgumentException("Not a camera frame: cannot detect faces"))
        return Tasks.forResult(List(frame.faces) { Face() })
    }
}

class Face internal constructor()

class FaceDetectorOptions private constructor() {
    class Builder {
        fun setPerformanceMode(mode: Int): Builder = this
        fun setLandmarkMode(mode: Int): Builder = this
        fun setClassificationMode(mode: Int): Builder = this
        fun build() = FaceDetectorOptions()
    }

    companion object {
        const val PERFORMANCE_MODE_FAST = 1
        const val LANDMARK_MODE_ALL = 2
        const val CLASSIFICATION_MODE_ALL = 2
    }
}
