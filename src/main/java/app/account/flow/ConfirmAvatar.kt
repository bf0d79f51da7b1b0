/*
 * Screen action that exposes its navigation view model as the root component of the screen.
 */
package app.account.flow

import app.coroutine.ViewModel
import app.navigation8.NavigationViewModel
import app.navigation9.ScreenComponent

data class ConfirmAvatar(private val viewModel: NavigationViewModel) : ActionContract, ScreenComponent {
    override val rootComponent: ViewModel get() = viewModel
}
