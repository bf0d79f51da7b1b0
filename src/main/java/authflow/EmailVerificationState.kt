/*
 * Login destination whose only field, a ToolbarModule, serves as its ViewModelHolder view model,
 * so equality follows it.
 */
package authflow

import app.form.ToolbarModule
import app.navigation9.ViewModelHolder

data class EmailVerificationState(
    override val viewModel: ToolbarModule,
) : LoginDestination, ViewModelHolder {
    override fun toString(): String = "EmailVerification(viewModel=$viewModel)"
}
