/*
 * Wraps a DepositFeature as a deposit screen component, returning it as the screen's view model
 * and naming it in toString.
 */
package app.deposit.ui

import app.coroutine.ViewModel
import app.deposit2.DepositFeature
import app.navigation9.ScreenComponent

data class DepositWebViewResultState(
    val viewModel: DepositFeature,
) : DepositScreen, ScreenComponent {
    override fun screenViewModel(): ViewModel = viewModel

    override fun toString(): String = "DepositWebViewResult(viewModel=$viewModel)"
}
