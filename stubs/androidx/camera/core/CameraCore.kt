// Stand-in for androidx.camera:camera-core (an AAR that no registry here serves), a plain stand-in
// for a device: use cases (Preview, ImageAnalysis) and their builders, the camera selector, frames as
// ImageProxy, metering points and focus actions, and a Camera whose control remembers the torch and
// the last focus action. Frames come only from a camera the device has (see ProcessCameraProvider).
package androidx.camera.core

import android.graphics.Bitmap
import android.util.Size
import android.view.Surface
import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalGetImage

abstract class UseCase

class CameraSelector private constructor(val lensFacing: Int) {
    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1

        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector(LENS_FACING_BACK)

        @JvmField
        val DEFAULT_FRONT_CAMERA = CameraSelector(LENS_FACING_FRONT)
    }
}

class Preview private constructor() : UseCase() {
    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: SurfaceRequest)
    }

    class SurfaceRequest(val resolution: Size, val surface: Surface?)

    var surfaceProvider: SurfaceProvider? = null

    class Builder {
        fun build() = Preview()
    }
}

interface ImageInfo {
    val rotationDegrees: Int
    val timestamp: Long
}

interface ImageProxy : AutoCloseable {
    val width: Int
    val height: Int
    val format: Int
    val imageInfo: ImageInfo

    fun toBitmap(): Bitmap

    override fun close()
}

class ImageAnalysis private constructor(
    val targetResolution: Size?,
    val outputImageFormat: Int,
    val backpressureStrategy: Int,
) : UseCase() {
    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    private var executor: Executor? = null
    private var analyzer: Analyzer? = null

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    fun clearAnalyzer() {
        executor = null
        analyzer = null
    }

    /** Hands a frame from the bound camera to the analyzer on its executor. */
    fun deliver(image: ImageProxy) {
        val target = analyzer ?: return image.close()
        executor!!.execute { target.analyze(image) }
    }

    class Builder {
        private var resolution: Size? = null
        private var format = OUTPUT_IMAGE_FORMAT_YUV_420_888
        private var strategy = STRATEGY_KEEP_ONLY_LATEST

        fun setTargetResolution(resolution: Size) = apply { this.resolution = resolution }
        fun setOutputImageFormat(outputImageFormat: Int) = apply { format = outputImageFormat }
        fun setBackpressureStrategy(strategy: Int) = apply { this.strategy = strategy }
        fun build() = ImageAnalysis(resolution, format, strategy)
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
        const val STRATEGY_BLOCK_PRODUCER = 1
        const val OUTPUT_IMAGE_FORMAT_YUV_420_888 = 1
        const val OUTPUT_IMAGE_FORMAT_RGBA_8888 = 2
    }
}

class MeteringPoint internal constructor(val x: Float, val y: Float, val size: Float)

abstract class MeteringPointFactory {
    protected abstract fun convertPoint(x: Float, y: Float): Pair<Float, Float>

    fun createPoint(x: Float, y: Float): MeteringPoint = createPoint(x, y, 0.15f)

    fun createPoint(x: Float, y: Float, size: Float): MeteringPoint {
        val (nx, ny) = convertPoint(x, y)
        return MeteringPoint(nx, ny, size)
    }
}

/** Points on a surface of the given size, normalised to 0..1. */
class SurfaceOrientedMeteringPointFactory(private val width: Float, private val height: Float) : MeteringPointFactory() {
    override fun convertPoint(x: Float, y: Float): Pair<Float, Float> = (x / width) to (y / height)
}

class FocusMeteringAction private constructor(
    val meteringPoints: List<MeteringPoint>,
    val autoCancelDurationInMillis: Long,
) {
    class Builder(point: MeteringPoint) {
        private val points = mutableListOf(point)
        private var autoCancel = 5000L

        fun addPoint(point: MeteringPoint) = apply { points += point }
        fun setAutoCancelDuration(duration: Long, timeUnit: TimeUnit) = apply { autoCancel = timeUnit.toMillis(duration) }
        fun disableAutoCancel() = apply { autoCancel = 0 }
        fun build() = FocusMeteringAction(points.toList(), autoCancel)
    }
}

class FocusMeteringResult internal constructor(val isFocusSuccessful: Boolean)

class CameraControl internal constructor() {
    var torchEnabled: Boolean = false
        private set

    var lastFocusAction: FocusMeteringAction? = null
        private set

    fun enableTorch(torch: Boolean): ListenableFuture<Void?> {
        torchEnabled = torch
        return ResolvableFuture.create<Void?>().apply { set(null) }
    }

    fun startFocusAndMetering(action: FocusMeteringAction): ListenableFuture<FocusMeteringResult> {
        lastFocusAction = action
        return ResolvableFuture.create<FocusMeteringResult>().apply { set(FocusMeteringResult(true)) }
    }
}

class Camera internal constructor(val cameraId: String, val useCases: List<UseCase>) {
    val cameraControl: CameraControl = CameraControl()
}

/** Makes a Camera for a camera the device has, bound to the given use cases. */
fun newBoundCamera(cameraId: String, useCases: List<UseCase>): Camera = Camera(cameraId, useCases)
