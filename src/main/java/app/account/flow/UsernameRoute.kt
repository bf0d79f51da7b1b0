/*
 * Screen entry that returns its SupportViewModel as the root component and prints under the label
 * Username, not the class name.
 */
package app.account.flow

import app.coroutine.ViewModel
import app.form.state.SupportViewModel
import app.navigation9.ScreenComponent

data class UsernameRoute(val viewModel: SupportViewModel) : Child, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun toString(): String {
        return "Username(viewModel=$viewModel)"
    }
}
