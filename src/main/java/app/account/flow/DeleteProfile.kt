/*
 * Screen action that exposes its account deletion presenter as the screen's root view model
 * component.
 */
package app.account.flow

import app.accountdeletion.DeleteAccountPresenter
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent

internal data class DeleteProfile(private val viewModel: DeleteAccountPresenter) : ActionContract, ScreenComponent {
    override val rootComponent: ViewModel get() = viewModel
}
