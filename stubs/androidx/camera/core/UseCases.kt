// Camera device stand-in (CameraX is not reachable under Robolectric): the use cases the app
// binds. Preview drives PreviewView's solid scene colour while the camera is active;
// ImageAnalysis gets a frame (see CameraScene, system property `arcs.camera.faces`) on each
// camera tick while no earlier frame is left open (keep-only-latest); ImageCapture writes a real
// 1600x1200 JPEG to the output file, then calls back on the given executor.
package androidx.camera.core

import android.media.Image
import android.util.Size
import java.io.File
import java.util.concurrent.Executor

abstract class UseCase internal constructor() {
    /** Set while bound to a camera. */
    internal var camera: Camera? = null

    /** Told whether the bound camera is running (bound and its owner at least STARTED). */
    internal open fun onActive(active: Boolean) {}
}

class Preview private constructor() : UseCase() {
    /** Given by PreviewView; told whether the camera is streaming the scene to it. */
    fun interface SurfaceProvider {
        fun onSurfaceRequested(streaming: Boolean)
    }

    private var surfaceProvider: SurfaceProvider? = null
    private var streaming = false

    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {
        this.surfaceProvider = surfaceProvider
        surfaceProvider?.onSurfaceRequested(streaming)
    }

    override fun onActive(active: Boolean) {
        streaming = active
        surfaceProvider?.onSurfaceRequested(active)
    }

    class Builder {
        fun build() = Preview()
    }
}

class ImageAnalysis private constructor(private val resolution: Size?) : UseCase() {
    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    private var executor: Executor? = null
    private var analyzer: Analyzer? = null
    @Volatile private var frameOpen = false

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    fun clearAnalyzer() {
        executor = null
        analyzer = null
    }

    /** A camera tick: hands a new frame to the analyzer unless the previous one is still open. */
    internal fun offerFrame() {
        val analyzer = analyzer ?: return
        val executor = executor ?: return
        if (frameOpen) return
        frameOpen = true
        val size = resolution?.takeIf { it.width > 0 && it.height > 0 } ?: Size(640, 480)
        val frame = ImageProxy(CameraFrameImage(size.width, size.height, CameraScene.faces()), 0) { frameOpen = false }
        executor.execute {
            if (this.analyzer === analyzer && camera != null) analyzer.analyze(frame) else frame.close()
        }
    }

    class Builder {
        private var resolution: Size? = null
        fun setTargetResolution(resolution: Size): Builder = apply { this.resolution = resolution }

        /** Keep-only-latest is the only strategy here. */
        fun setBackpressureStrategy(strategy: Int): Builder = this
        fun build() = ImageAnalysis(resolution)
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
    }
}

class ImageProxy internal constructor(val image: Image?, rotationDegrees: Int, private val onClose: () -> Unit) {
    val imageInfo = ImageInfo(rotationDegrees)
    private var closed = false

    fun close() {
        if (closed) return
        closed = true
        image?.close()
        onClose()
    }
}

class ImageInfo internal constructor(val rotationDegrees: Int)

class ImageCapture private constructor() : UseCase() {
    /** Fails with an ImageCaptureException when not bound to a camera or the file cannot be written. */
    fun takePicture(outputFileOptions: OutputFileOptions, executor: Executor, imageSavedCallback: OnImageSavedCallback) {
        val error = if (camera == null) {
            ImageCaptureException("Not bound to a camera", null)
        } else try {
            CameraScene.writePicture(outputFileOptions.file)
            null
        } catch (e: Exception) {
            ImageCaptureException("Cannot save the picture: ${e.message}", e)
        }
        executor.execute {
            if (error == null) imageSavedCallback.onImageSaved(OutputFileResults()) else imageSavedCallback.onError(error)
        }
    }

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)
        fun onError(exception: ImageCaptureException)
    }

    class OutputFileOptions private constructor(internal val file: File) {
        class Builder(private val file: File) {
            fun build() = OutputFileOptions(file)
        }
    }

    class OutputFileResults internal constructor()

    class Builder {
        /** Accepted; the stand-in's pictures are always upright. */
        fun setTargetRotation(rotation: Int): Builder = this
        fun build() = ImageCapture()
    }
}

class ImageCaptureException(message: String, cause: Throwable?) : Exception(message, cause)
