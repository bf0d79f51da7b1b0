/*
 * Screen entry whose TwoFactorViewModel serves as root component; toString uses the label
 * Authentication, not the class name.
 */
package app.account.flow

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import twofactor.TwoFactorViewModel

data class AuthenticationRoute(val viewModel: TwoFactorViewModel) : Child, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun toString(): String {
        return "Authentication(viewModel=$viewModel)"
    }
}
