/*
 * Screen entry combining an initial ProfileState tab with a SettingsViewModel. Only the view model
 * is the root component, yet both fields decide equality and appear in toString.
 */
package app.account.flow

import app.coroutine.ViewModel
import app.onboarding2.ProfileState
import app.profile.settings.SettingsViewModel
import app.navigation9.ScreenComponent

data class ProfileRoute(val initialTab: ProfileState, val viewModel: SettingsViewModel) :
    Child, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun toString(): String {
        return "Profile(initialTab=$initialTab, viewModel=$viewModel)"
    }
}
