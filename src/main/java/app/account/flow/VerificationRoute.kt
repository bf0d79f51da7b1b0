/*
 * Screen entry for a KycSection with an editOnVerified flag and a DocumentsViewModel. Only the
 * view model is returned as root component, while all three fields decide equality and appear in
 * toString.
 */
package app.account.flow

import account.KycSection
import app.coroutine.ViewModel
import app.cabinet.application.DocumentsViewModel
import app.navigation9.ScreenComponent

data class VerificationRoute(
    val type: KycSection,
    val editOnVerified: Boolean,
    val viewModel: DocumentsViewModel
) : Child, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun toString(): String {
        return "Verification(type=$type, editOnVerified=$editOnVerified, viewModel=$viewModel)"
    }
}
