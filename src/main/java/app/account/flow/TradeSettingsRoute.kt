/*
 * Screen entry whose categories are typed List<*>, so their element type is not checked here. The
 * SettingsComponent is the root component, and both fields decide equality.
 */
package app.account.flow

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.settings2.SettingsComponent

data class TradeSettingsRoute(
    val categories: List<*>,
    val viewModel: SettingsComponent
) : Child, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun toString(): String {
        return "TradeSettings(categories=$categories, viewModel=$viewModel)"
    }
}
