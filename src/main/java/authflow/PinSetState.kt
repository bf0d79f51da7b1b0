/*
 * Login destination holding a PinPresenter as its ViewModelHolder view model and printing itself
 * as PinSet.
 */
package authflow

import app.navigation9.ViewModelHolder
import app.pin.PinPresenter

data class PinSetState(override val viewModel: PinPresenter) :
    LoginDestination, ViewModelHolder {
    override fun toString(): String = "PinSet(viewModel=$viewModel)"
}
