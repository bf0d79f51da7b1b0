/*
 * Screen action that returns its notifications view model as the screen's root component.
 */
package app.account.flow

import app.cabinet.ui2.NotificationsViewModel
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent

internal data class NotificationCategories(private val viewModel: NotificationsViewModel) : ActionContract, ScreenComponent {
    override val rootComponent: ViewModel get() = viewModel
}
