/*
 * Shows the card scanner screen and runs the camera that feeds it. The screen gets its view model
 * from the flow-scoped store, draws it with the MVI screen helper, and passes its back-navigation
 * and result events to the flow engine. The camera component builds one CameraManager per
 * composition. It turns each recognition frame into progress and scan-info callbacks, and
 * registers the manager with the shared CardScanManager so that later state changes can reset it.
 */
package com.garmetor.common.feature.finances.ui.cardscanner

import android.annotation.SuppressLint
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.garmetor.common.feature.finances.domain.cardscanner.entity.RecognizedCard
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import com.garmetor.core.ui.flow.navigateBack

@SuppressLint("ClickableViewAccessibility")
@ExperimentalGetImage
@Composable
fun CardScanScreen(
    model: CardScanViewModel = run {
        // Resolve the view model from the store scoped to the current flow
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed only on the store, so a change of flowKey alone keeps the view model resolved
        // earlier.
        remember(store) {
            store.get(flowKey, CardScanViewModel::class, false) as CardScanViewModel
        }
    },
) {
    val viewModel: CardScanViewModel = model

    val flowEngine = LocalFlowEngine.current

    ru.evlarex.mvi.MviScreen(viewModel, cardScanScreenContent)

    LaunchedEffect(viewModel) {
        // A newer event cancels the handler still running for the previous one.
        viewModel.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> flowEngine.navigateBack()
                is ScreenResult -> {
                    // Result events go to the flow engine unchanged.
                    flowEngine.accept(event)
                }
            }
        }
    }
}

@ExperimentalGetImage
@Composable
internal fun CameraManagerComponent(
    onSetProgress: (Float) -> Unit,
    onUpdateScanState: (ScanInfo) -> Unit,
    onSuccess: (RecognizedCard) -> Unit,
    progress: Float,
    scanState: ScanState,
    cardNumber: String?,
    scanManager: CardScanManager,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so that recompositions reuse one PreviewView, both for the AndroidView factory
    // and for camera setup.
    val previewView = remember { PreviewView(context) }

    // Keyed on Unit, so this runs once per composition and keeps the callbacks and scanManager
    // passed the first time.
    LaunchedEffect(Unit) {
        // Resets any manager left from an earlier composition before a new one is registered
        // below.
        scanManager.cameraManager?.resetScanState()
        val cameraManager = CameraManager(
            context,
            lifecycleOwner,
            scanManager.cameraExecutor,
            scanManager.recognizer,
        ) { result ->
            when (result) {
                is RecognitionFrameResult.Processing -> {
                    onSetProgress(result.progress)
                    onUpdateScanState(ScanInfo(result.cardNumber, result.progress))
                }
                is RecognitionFrameResult.Completed -> {
                    onSetProgress(result.progress)
                    onUpdateScanState(ScanInfo(result.card.number, result.progress))
                    scanManager.cameraManager?.resetScanState()
                    // Clear the scan info before reporting the recognized card
                    onUpdateScanState(ScanInfo(null, 0f))
                    onSuccess(result.card)
                }
            }
        }
        // Touch-to-focus is set up through the callback given to setupCamera, not right away.
        cameraManager.setupCamera(previewView) { cameraManager.setupTouchToFocus(previewView) }
        scanManager.setCameraManager(cameraManager)
    }

    // Runs again on every scanState change, and resets recognition whenever the state goes back to
    // IDLE.
    LaunchedEffect(scanState) {
        if (scanState == ScanState.IDLE) {
            scanManager.cameraManager?.resetScanState()
        }
    }

    Box(modifier = modifier) {
        AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
        // A null card number reaches the overlay as an empty string.
        CardOverlay(progress, scanState, cardNumber.orEmpty(), Modifier.fillMaxSize())
    }
}
