/*
 * Screen entry that returns its FormStateModel as the root component and prints under the label
 * PasswordChanging, not the class name.
 */
package app.account.flow

import app.formstate.FormStateModel
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent

data class PasswordChangingRoute(val viewModel: FormStateModel) : Child, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun toString(): String {
        return "PasswordChanging(viewModel=$viewModel)"
    }
}
