/*
 * Screen entry that returns its SettingsFeature as the root component and prints under the label
 * TimeZoneSettings, not the class name.
 */
package app.account.flow

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.settings.SettingsFeature

data class TimeZoneSettingsRoute(val viewModel: SettingsFeature) : Child, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun toString(): String {
        return "TimeZoneSettings(viewModel=$viewModel)"
    }
}
