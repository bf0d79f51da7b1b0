/*
 * Screen entry that returns its SecurityViewModel as the root component and prints under the label
 * PinSettings, not the class name.
 */
package app.account.flow

import app.coroutine.ViewModel
import app.profile.biometry.SecurityViewModel
import app.navigation9.ScreenComponent

data class PinSettingsRoute(val viewModel: SecurityViewModel) : Child, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun toString(): String {
        return "PinSettings(viewModel=$viewModel)"
    }
}
