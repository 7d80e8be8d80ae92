// Camera device stand-in (CameraX reaches no camera under Robolectric; camera-testing is not
// served). getInstance() gives an already completed future. bindToLifecycle() ties the use cases
// to one stand-in camera per owner: while the owner is at least STARTED the camera ticks every
// 200 ms on the main looper, feeding each ImageAnalysis a frame and keeping Preview streaming;
// it stops when the owner stops, and everything is unbound when the owner is destroyed or on
// unbindAll(). The faces in each frame come from the system property `arcs.camera.faces`
// (default one; see androidx.camera.core.CameraScene).
package androidx.camera.lifecycle

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    private val cameras = mutableMapOf<LifecycleOwner, LifecycleCamera>()

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase?): Camera {
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return Camera()
        val camera = cameras.getOrPut(lifecycleOwner) { LifecycleCamera(lifecycleOwner) { cameras.remove(lifecycleOwner) } }
        camera.bind(useCases.filterNotNull())
        return camera.camera
    }

    fun unbindAll() {
        cameras.values.toList().forEach { it.release() }
        cameras.clear()
    }

    companion object {
        private val instance by lazy { ProcessCameraProvider() }

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)
    }
}

private class LifecycleCamera(private val owner: LifecycleOwner, private val onDestroyed: () -> Unit) :
    LifecycleEventObserver {
    val camera = Camera()
    private val useCases = mutableListOf<UseCase>()
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            useCases.filterIsInstance<ImageAnalysis>().forEach { it.offerFrame() }
            handler.postDelayed(this, FRAME_INTERVAL_MS)
        }
    }

    init {
        owner.lifecycle.addObserver(this)
    }

    fun bind(cases: List<UseCase>) {
        cases.filter { it !in useCases }.forEach {
            it.camera = camera
            useCases += it
        }
        refresh()
    }

    fun release() {
        handler.removeCallbacks(tick)
        useCases.forEach {
            it.onActive(false)
            it.camera = null
        }
        useCases.clear()
        owner.lifecycle.removeObserver(this)
    }

    private fun refresh() {
        val active = useCases.isNotEmpty() && owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        handler.removeCallbacks(tick)
        if (active) handler.postDelayed(tick, FRAME_INTERVAL_MS)
        useCases.forEach { it.onActive(active) }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            release()
            onDestroyed()
        } else {
            refresh()
        }
    }

    companion object {
        const val FRAME_INTERVAL_MS = 200L
    }
}
