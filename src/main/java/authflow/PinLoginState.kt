/*
 * Login destination holding a PinComponent as its ViewModelHolder view model and printing itself
 * as PinLogin.
 */
package authflow

import app.login.PinComponent
import app.navigation9.ViewModelHolder

data class PinLoginState(override val viewModel: PinComponent) : LoginDestination, ViewModelHolder {
    override fun toString(): String = "PinLogin(viewModel=$viewModel)"
}
