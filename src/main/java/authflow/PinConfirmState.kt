/*
 * Login destination holding a PinResetViewModel as its ViewModelHolder view model and printing
 * itself as PinConfirm.
 */
package authflow

import app.navigation9.ViewModelHolder
import app.pinreset.PinResetViewModel

data class PinConfirmState(override val viewModel: PinResetViewModel) :
    LoginDestination, ViewModelHolder {
    override fun toString(): String = "PinConfirm(viewModel=$viewModel)"
}
