/*
 * Pairs AccountSettings with a NavigationFeature view model as an OverviewEvent screen.
 * rootComponent returns the view model, and toString reports the class as Settings.
 */
package app.screens2

import app.account5.AccountSettings
import app.coroutine.ViewModel
import app.navigation4.NavigationFeature
import app.navigation9.ScreenComponent

internal data class Settings2(
    val settings: AccountSettings,
    val viewModel: NavigationFeature
) : OverviewEvent, ScreenComponent {
    override val rootComponent: ViewModel
        get() = viewModel

    override fun toString(): String = "Settings(settings=$settings, viewModel=$viewModel)"
}
