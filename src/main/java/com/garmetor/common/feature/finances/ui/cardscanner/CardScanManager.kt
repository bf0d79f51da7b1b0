/*
 * Holds the scan resources for one finances scope. The camera manager is supplied from outside.
 * The text recognizer and a single-thread camera executor are created on first access and cached.
 * cleanupAll turns the torch off, closes the recognizer and shuts the executor down, and a later
 * access creates fresh ones.
 */
package com.garmetor.common.feature.finances.ui.cardscanner

import androidx.camera.core.ExperimentalGetImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Inject
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@SingleIn(FinancesScope::class)
@OptIn(ExperimentalGetImage::class)
class CardScanManager @Inject constructor() {

    private var _cameraManager: CameraManager? = null
    val cameraManager: CameraManager?
        get() = _cameraManager
    private var _recognizer: TextRecognizer? = null
    val recognizer: TextRecognizer
        get() = _recognizer
            ?: TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).also { _recognizer = it }
    private var executor: ExecutorService? = null

    /**
     * A shut-down executor is replaced, so callers get a running one even after cleanupAll.
     */
    val cameraExecutor: ExecutorService
        get() = executor?.takeUnless { it.isShutdown }
            ?: Executors.newSingleThreadExecutor().also { executor = it }

    fun setCameraManager(manager: CameraManager) {
        _cameraManager = manager
    }

    private fun cleanup(){
        // Turns the torch off before the reference is dropped, since it cannot be reached
        // afterwards.
        _cameraManager?.enableTorch(false)

        _cameraManager = null
    }

    fun cleanupAll(){
        cleanup()
        // The recognizer client is closed if one was created; a new one is made on next use.
        _recognizer?.close()
        _recognizer = null

        // shutdown lets queued tasks finish but rejects new ones.
        executor?.shutdown()
        executor = null
    }
}
