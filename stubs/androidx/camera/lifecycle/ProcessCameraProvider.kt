// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider of androidx.camera:camera-lifecycle
// (an AAR that no registry here serves), a plain stand-in for a device: binds use cases to a camera
// that the device's CameraManager lists with the selector's lens facing, while the lifecycle owner
// lives; with no such camera it fails as CameraX does.
package androidx.camera.lifecycle

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.camera.core.newBoundCamera
import androidx.concurrent.futures.ResolvableFuture
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor(private val context: Context) {
    private val bound = ArrayList<Camera>()

    val boundCameras: List<Camera>
        get() = bound.toList()

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase): Camera {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val wanted = if (cameraSelector.lensFacing == CameraSelector.LENS_FACING_BACK) {
            CameraCharacteristics.LENS_FACING_BACK
        } else {
            CameraCharacteristics.LENS_FACING_FRONT
        }
        val id = manager.cameraIdList.firstOrNull {
            manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == wanted
        } ?: throw IllegalArgumentException("No available camera can be found")
        val camera = newBoundCamera(id, useCases.toList())
        bound += camera
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) bound -= camera
        })
        return camera
    }

    fun unbindAll() = bound.clear()

    fun isBound(useCase: UseCase): Boolean = bound.any { useCase in it.useCases }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            ResolvableFuture.create<ProcessCameraProvider>().apply { set(ProcessCameraProvider(context.applicationContext ?: context)) }
    }
}
