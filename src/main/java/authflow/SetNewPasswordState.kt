/*
 * Login destination holding a NavigationViewModel as its ViewModelHolder view model and printing
 * itself as SetNewPassword.
 */
package authflow

import app.form5.NavigationViewModel
import app.navigation9.ViewModelHolder

data class SetNewPasswordState(override val viewModel: NavigationViewModel) :
    LoginDestination, ViewModelHolder {
    override fun toString(): String = "SetNewPassword(viewModel=$viewModel)"
}
