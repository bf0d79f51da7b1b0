/*
 * Screen entry that returns its FormViewModel as the root component and prints under the label
 * RiskAcceptance, not the class name.
 */
package app.account.flow

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import ui.state.FormViewModel

data class RiskAcceptanceRoute(val viewModel: FormViewModel) : Child, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun toString(): String {
        return "RiskAcceptance(viewModel=$viewModel)"
    }
}
