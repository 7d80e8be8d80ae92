// Camera device stand-in (CameraX reaches no camera under Robolectric): the preview view of the
// layouts. It shows the camera's "scene" as a plain solid colour while a bound Preview streams
// to it, and black otherwise. Its metering points are fractions of its width and height.
package androidx.camera.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.CameraScene
import androidx.camera.core.MeteringPoint
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.Preview

class PreviewView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    enum class ImplementationMode { PERFORMANCE }

    var implementationMode = ImplementationMode.PERFORMANCE

    val surfaceProvider = Preview.SurfaceProvider { streaming ->
        setBackgroundColor(if (streaming) CameraScene.COLOR else Color.BLACK)
    }

    val meteringPointFactory: MeteringPointFactory = object : MeteringPointFactory() {
        override fun createPoint(x: Float, y: Float) =
            MeteringPoint(x / width.coerceAtLeast(1), y / height.coerceAtLeast(1))
    }

    init {
        setBackgroundColor(Color.BLACK)
    }
}
