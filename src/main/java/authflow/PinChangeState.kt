/*
 * Login destination holding a PinViewModel as its ViewModelHolder view model and printing itself
 * as PinChange.
 */
package authflow

import app.auth.pincode.PinViewModel
import app.navigation9.ViewModelHolder

data class PinChangeState(override val viewModel: PinViewModel) :
    LoginDestination, ViewModelHolder {
    override fun toString(): String = "PinChange(viewModel=$viewModel)"
}
