/*
 * Runs the card-scanning screen as a state machine built from the injected scan manager and
 * deposit model. Each intent handler runs side effects (torch, cleanup, navigation, saving the
 * card), derives a new ViewState copy, or does both. Scan updates map to IDLE, SCANNING or
 * COMPLETED. Completing a scan stores the card in the deposit model, then cleans up and navigates
 * back.
 */
package com.garmetor.common.feature.finances.ui.cardscanner

import androidx.camera.core.ExperimentalGetImage
import androidx.compose.runtime.Stable
import com.garmetor.common.feature.finances.domain.cardscanner.entity.RecognizedCard
import com.garmetor.common.feature.finances.domain.deposit.DepositModel
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.lib.annotation.ViewModel
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@OptIn(ExperimentalGetImage::class)
@ViewModel(FinancesScope::class)
@Stable
class CardScanViewModel @Inject constructor(
    private val scanManager: CardScanManager,
    private val depositModel: DepositModel,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // The initial state holds the injected scan manager, so later handlers reach the camera
        // through state; null means no start effect.
        initial = ViewState(
            cardScanManager = scanManager
        ) to null
        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                scanManager.cleanupAll()
                navigateBack()
            }
        }
        onEach(intent0(ViewIntents::toggleTorch)) {
            action { state, _, _ ->
                state.cardScanManager.cameraManager?.let {
                    it.enableTorch(!state.isTorchOn)
                }
            }
            transitionTo { state, _ ->
                state.copy(isTorchOn = !state.isTorchOn)
            }
        }
        onEach(intent1(ViewIntents::updateScanState)) {
            transitionTo { state, cardNumber: ScanInfo ->
                state.copy(
                    scanState = if (cardNumber.cardNumber != null) {
                        // The threshold is 1f, so only full progress completes; a card number at
                        // progress 0.8 stays SCANNING.
                        if (cardNumber.progress >= RECOGNITION_THRESHOLD) {
                            ScanState.COMPLETED
                        } else {
                            ScanState.SCANNING
                        }
                    } else {
                        // A null card number gives IDLE whatever the progress.
                        ScanState.IDLE
                    })
            }
        }
        onEach(intent1(ViewIntents::setProgress)) {
            transitionTo { state, progress: Float ->
                state.copy(
                    lockProgress = progress.coerceIn(0f, 1f)
                )
            }
        }
        onEach(intent1(ViewIntents::completeScan)) {
            action { _, _, card: RecognizedCard ->
                // Сохраняем распознанную карту и возвращаемся назад
                depositModel.setRecognizedCard.start(card)
                // Cleanup runs after the card is handed to the deposit model and before leaving,
                // the same cleanup-then-navigate order as navigateBack.
                scanManager.cleanupAll()
                navigateBack()
            }
        }
    }
}

private const val RECOGNITION_THRESHOLD = 1f
