/*
 * Screen action backed by an upload-documents feature, which it returns as the screen's root view
 * model.
 */
package app.account.flow

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.portfolio2.UploadDocumentsFeature

data class CredentialEditConfirmation(private val viewModel: UploadDocumentsFeature) : ActionContract, ScreenComponent {
    override val rootComponent: ViewModel get() = viewModel
}
