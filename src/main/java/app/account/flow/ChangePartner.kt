/*
 * Screen action that pairs a content load status with a partner view model, and returns that view
 * model as the screen's root component.
 */
package app.account.flow

import account.ContentLoadStatus
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.partner2.PartnerViewModel

internal data class ChangePartner(
    private val status: ContentLoadStatus,
    private val viewModel: PartnerViewModel
) : ActionContract, ScreenComponent {
    override val rootComponent: ViewModel get() = viewModel
}
