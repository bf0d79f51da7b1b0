/*
 * Wraps a ScannerStore as a deposit screen component, returning it as the screen's view model and
 * naming it in toString.
 */
package app.deposit.ui

import app.camera.ScannerStore
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent

data class CardScanState(
    val viewModel: ScannerStore,
) : DepositScreen, ScreenComponent {
    override fun screenViewModel(): ViewModel = viewModel

    override fun toString(): String = "CardScan(viewModel=$viewModel)"
}
