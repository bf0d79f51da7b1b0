/*
 * Pairs a notification toggle with its settings view model, and exposes that view model as the
 * screen's root component.
 */
package app.account.flow

import account.ToggleItem
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import form.SettingsViewModel

data class Notifications(
    val category: ToggleItem,
    val viewModel: SettingsViewModel,
) : AccessibilityCompat,
    ScreenComponent {
    override val rootComponent: ViewModel
        get() = viewModel
}
