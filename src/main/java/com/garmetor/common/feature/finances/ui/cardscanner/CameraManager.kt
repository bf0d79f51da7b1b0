/*
 * Runs card scanning on the back camera. setupCamera binds a preview and an analysis stream to the
 * lifecycle. Each analysis frame is throttled, converted to a bitmap, cropped to the centered card
 * frame from CardOverlayConfig and passed to the ML Kit text recognizer. Recognized text or a
 * failure goes to CardRecognitionProcessor, and its RecognitionFrameResult is handed to
 * onFrameProcessed. The analyzer, the recognizer listeners and the public methods share the
 * processor, the completion flag, the last-frame time and the bound camera, and enableTorch and
 * touch focus do nothing until setupCamera has bound a camera.
 */
package com.garmetor.common.feature.finances.ui.cardscanner

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Size
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.MeteringPoint
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognizer
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import timber.log.Timber

@ExperimentalGetImage
class CameraManager(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val executor: Executor,
    private val recognizer: TextRecognizer,
    private val onFrameProcessed: (RecognitionFrameResult) -> Unit,
) {
    companion object {
        /**
         * Frames closer together than this are closed unread, so at most about five frames per
         * second reach the recognizer.
         */
        private const val FRAME_PROCESSING_INTERVAL_MS: Long = 200
        private const val FOCUS_AUTO_CANCEL_SECONDS: Long = 3
    }

    private var processor: CardRecognitionProcessor = CardRecognitionProcessor()
    /**
     * Set once a frame yields Completed; every later frame is closed unread until resetScanState
     * clears it.
     */
    private var isCompleted: Boolean = false
    /**
     * Zero lets the first frame after a reset pass the throttle at once.
     */
    private var lastProcessedTime: Long = 0
    private var camera: Camera? = null

    /**
     * Cuts the same centered, card-shaped region that the overlay draws, sized from the bitmap's
     * own width.
     */
    private fun cropImageToFrame(sourceBitmap: Bitmap): Bitmap? {
        return try {
            val imageWidth = sourceBitmap.width
            val imageHeight = sourceBitmap.height

            val frameWidthPx: Int = (imageWidth * CardOverlayConfig.FRAME_WIDTH_RATIO).toInt()
            val frameHeightPx: Int = (frameWidthPx / CardOverlayConfig.CARD_ASPECT_RATIO).toInt()

            // For a 1280x720 bitmap the crop is 1152x720 starting at (64, 0); for 1280x500 the
            // height is still 720, so startY is -110, which createBitmap rejects.
            val startX: Int = (imageWidth - frameWidthPx) / 2
            val startY: Int = (imageHeight - frameHeightPx) / 2

            Bitmap.createBitmap(sourceBitmap, startX, startY, frameWidthPx, frameHeightPx)
        } catch (e: IllegalArgumentException) {
            Timber.tag("CameraManager").e("Failed to crop image to card frame")
            null
        }
    }

    private fun analyzeFrame(proxy: ImageProxy) {
        // Every early return closes the proxy, because with KEEP_ONLY_LATEST the analyzer gets no
        // new frame until the current one is closed.
        if (isCompleted) {
            proxy.close()
            return
        }

        val currentTime: Long = SystemClock.elapsedRealtime()
        val timeSinceLastFrame: Long = currentTime - lastProcessedTime
        if (timeSinceLastFrame < FRAME_PROCESSING_INTERVAL_MS) {
            proxy.close()
            return
        }

        lastProcessedTime = currentTime

        val rotationDegrees: Int = proxy.imageInfo.rotationDegrees
        // The bitmap is cropped in its unrotated orientation; the rotation travels with the
        // InputImage instead.
        val fullBitmap: Bitmap = proxy.toBitmap()

        val croppedBitmap: Bitmap? = cropImageToFrame(fullBitmap)
        if (croppedBitmap == null) {
            proxy.close()
            return
        }

        val inputImage: InputImage = InputImage.fromBitmap(croppedBitmap, rotationDegrees)

        // The proxy stays open until one of these listeners closes it, so no further frames arrive
        // while recognition runs.
        recognizer.process(inputImage)
            .addOnSuccessListener { text: Text ->
                handleRecognizedText(
                    croppedBitmap = croppedBitmap,
                    proxy = proxy,
                    text = text,
                )
            }
            .addOnFailureListener { exception: Exception ->
                handleRecognitionFailure(
                    croppedBitmap = croppedBitmap,
                    proxy = proxy,
                    e = exception,
                )
            }
    }

    private fun handleRecognizedText(
        croppedBitmap: Bitmap,
        proxy: ImageProxy,
        text: Text
    ) {
        val frameResult: RecognitionFrameResult = processor.processFrame(text)

        // Set before the callback, so frames analyzed after this point are dropped.
        if (frameResult is RecognitionFrameResult.Completed) {
            isCompleted = true
        }

        onFrameProcessed(frameResult)

        // The bitmap is recycled only after recognition has finished, because the InputImage was
        // built from it.
        croppedBitmap.recycle()
        proxy.close()
    }

    private fun handleRecognitionFailure(
        croppedBitmap: Bitmap,
        proxy: ImageProxy,
        e: Exception
    ) {
        val frameResult: RecognitionFrameResult = processor.processFailure()
        onFrameProcessed(frameResult)

        croppedBitmap.recycle()
        proxy.close()
    }

    fun enableTorch(enabled: Boolean) {
        camera?.cameraControl?.enableTorch(enabled)
    }

    /**
     * A fresh processor discards whatever earlier frames accumulated, and a zero time lets the
     * next frame through immediately.
     */
    fun resetScanState() {
        isCompleted = false
        processor = CardRecognitionProcessor()
        lastProcessedTime = 0L
    }

    fun setupCamera(
        previewView: PreviewView,
        onCameraReady: (Camera) -> Unit
    ) {
        resetScanState()
        val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> =
            ProcessCameraProvider.getInstance(context)

        // The listener runs on the main thread once the provider future resolves.
        cameraProviderFuture.addListener(
            {
                val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
                val preview: Preview = Preview.Builder().build().apply {
                    surfaceProvider = previewView.surfaceProvider
                }

                // Requests 1280x720 RGBA frames, which toBitmap converts; KEEP_ONLY_LATEST drops
                // frames that arrive while one is still open.
                val imageAnalysis: ImageAnalysis = ImageAnalysis.Builder()
                    .setTargetResolution(Size(1280, 720))
                    .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                imageAnalysis.setAnalyzer(
                    executor,
                    ImageAnalysis.Analyzer { proxy ->
                        analyzeFrame(proxy = proxy)
                    }
                )

                try {
                    // Removes earlier bindings, so a repeated setupCamera rebinds instead of
                    // adding more use cases.
                    cameraProvider.unbindAll()
                    val boundCamera = cameraProvider.bindToLifecycle(
                        lifecycleOwner,
                        CameraSelector.DEFAULT_BACK_CAMERA,
                        preview, imageAnalysis,
                    )
                    camera = boundCamera
                    boundCamera?.let(onCameraReady)
                } catch (e: Exception) {
                    Timber.tag("CameraManager").e(e, "Failed to bind camera use cases")
                }
            },
            ContextCompat.getMainExecutor(context)
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupTouchToFocus(previewView: PreviewView) {
        previewView.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_UP) {
                camera?.let { camera ->
                    val factory: MeteringPointFactory = previewView.meteringPointFactory
                    // The factory maps view coordinates to camera sensor coordinates.
                    val point: MeteringPoint = factory.createPoint(event.x, event.y)
                    val action: FocusMeteringAction = FocusMeteringAction.Builder(point)
                        .setAutoCancelDuration(FOCUS_AUTO_CANCEL_SECONDS, TimeUnit.SECONDS)
                        .build()
                    camera.cameraControl.startFocusAndMetering(action)
                }
            }
            true
        }
    }
}
