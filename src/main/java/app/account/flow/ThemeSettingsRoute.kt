/*
 * Screen entry that returns its ThemeSettingsFeature as the root component and prints under the
 * label ThemeSettings, not the class name.
 */
package app.account.flow

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.theme.ThemeSettingsFeature

data class ThemeSettingsRoute(val viewModel: ThemeSettingsFeature) : Child, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun toString(): String {
        return "ThemeSettings(viewModel=$viewModel)"
    }
}
