/*
 * Screen action keyed by a contact type and an edit-on-verified flag; the sign-in view model it
 * holds is what the screen exposes as its root.
 */
package app.account.flow

import account.ContactType
import app.compose.lambdas.SignInViewModel
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent

/**
 * Credential verification, optionally followed by editing
 */
internal data class CredentialVerification(private val type: ContactType, private val editOnVerified: Boolean, private val viewModel: SignInViewModel) : ActionContract, ScreenComponent {
    override val rootComponent: ViewModel get() = viewModel
}
