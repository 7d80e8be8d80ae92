// Camera device stand-in (CameraX is not reachable under Robolectric): the bound camera and the
// small value classes around it that the app uses. Zoom is kept in cameraInfo.zoomState
// (clamped to 1..10); focus requests are accepted and need nothing, as the scene is always sharp.
package androidx.camera.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.TimeUnit

class Camera internal constructor() {
    private val zoom = MutableLiveData(ZoomState(1f))
    val cameraControl = CameraControl(zoom)
    val cameraInfo = CameraInfo(zoom)
}

class CameraControl internal constructor(private val zoom: MutableLiveData<ZoomState>) {
    fun setZoomRatio(ratio: Float) {
        zoom.value = ZoomState(ratio.coerceIn(1f, 10f))
    }

    fun startFocusAndMetering(action: FocusMeteringAction) {}
}

class CameraInfo internal constructor(val zoomState: LiveData<ZoomState>)

class ZoomState internal constructor(val zoomRatio: Float)

class CameraSelector private constructor(internal val lensFacing: Int) {
    class Builder {
        private var lensFacing = LENS_FACING_BACK
        fun requireLensFacing(lensFacing: Int): Builder = apply { this.lensFacing = lensFacing }
        fun build() = CameraSelector(lensFacing)
    }

    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1
    }
}

class FocusMeteringAction private constructor(internal val point: MeteringPoint, internal val flags: Int) {
    class Builder(private val point: MeteringPoint, private val flags: Int) {
        fun setAutoCancelDuration(duration: Long, timeUnit: TimeUnit): Builder = this
        fun build() = FocusMeteringAction(point, flags)
    }

    companion object {
        const val FLAG_AF = 1
    }
}

/** A point on the scene, as fractions (0..1) of the preview's width and height. */
class MeteringPoint internal constructor(internal val x: Float, internal val y: Float)

abstract class MeteringPointFactory {
    abstract fun createPoint(x: Float, y: Float): MeteringPoint
}
