/*
 * Login destination whose only field, a NavigateBackFlow, serves as its ViewModelHolder view
 * model, so equality follows it.
 */
package authflow

import app.form4.NavigateBackFlow
import app.navigation9.ViewModelHolder

data class PasswordRecoveryState(override val viewModel: NavigateBackFlow) :
    LoginDestination, ViewModelHolder {
    override fun toString(): String = "PasswordRecovery(viewModel=$viewModel)"
}
