// Camera device stand-in (CameraX reaches no camera under Robolectric): what the stand-in
// camera "sees". The scene is a plain solid colour (shown by PreviewView, filled into captured
// pictures) holding some faces. How many faces is a setting read on every analysis frame: the
// system property `arcs.camera.faces` (a whole number, 0 or more; one when unset or unreadable),
// e.g. System.setProperty("arcs.camera.faces", "2") in a test. Captured pictures are real
// 1600x1200 JPEGs of the scene colour.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.Image
import android.os.SystemClock
import java.io.File
import java.io.FileOutputStream

internal object CameraScene {
    const val FACES_PROPERTY = "arcs.camera.faces"
    const val PICTURE_WIDTH = 1600
    const val PICTURE_HEIGHT = 1200
    val COLOR = Color.rgb(96, 125, 90)

    fun faces(): Int = System.getProperty(FACES_PROPERTY)?.trim()?.toIntOrNull()?.coerceAtLeast(0) ?: 1

    /** Writes a real JPEG of the scene to [file]; throws if it cannot. */
    fun writePicture(file: File) {
        val bitmap = Bitmap.createBitmap(PICTURE_WIDTH, PICTURE_HEIGHT, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(COLOR)
        try {
            FileOutputStream(file).use { out ->
                check(bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) { "JPEG encoding failed" }
            }
        } catch (e: Exception) {
            file.delete()
            throw e
        } finally {
            bitmap.recycle()
        }
    }
}

/** One analysis frame: an android.media.Image without pixel planes that carries the face count. */
internal class CameraFrameImage(private val frameWidth: Int, private val frameHeight: Int, val faces: Int) : Image() {
    private val time = SystemClock.elapsedRealtimeNanos()

    init {
        mIsImageValid = true
    }

    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getWidth() = frameWidth
    override fun getHeight() = frameHeight
    override fun getTimestamp() = time
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes(): Array<Image.Plane> = emptyArray()
    override fun close() {
        mIsImageValid = false
    }
}
