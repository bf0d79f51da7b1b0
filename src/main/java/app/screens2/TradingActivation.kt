/*
 * Bundles an account, the TraderScreen it was opened from and a SettingsViewModel as an
 * OverviewEvent screen. rootComponent returns that view model.
 */
package app.screens2

import app.account5.Account2
import app.coroutine.ViewModel
import app.dashboard.state.SettingsViewModel
import app.navigation9.ScreenComponent
import app.trader2.TraderScreen

internal data class TradingActivation(
    val account: Account2,
    val navigateFrom: TraderScreen,
    val viewModel: SettingsViewModel
) : OverviewEvent, ScreenComponent {
    override val rootComponent: ViewModel
        get() = viewModel
}
