/*
 * Login destination whose only field, a LoginViewModel, serves as its ViewModelHolder view model,
 * so equality follows it.
 */
package authflow

import app.navigation9.ViewModelHolder
import app.otp2.LoginViewModel

data class CredentialsLoginState(override val viewModel: LoginViewModel) :
    LoginDestination, ViewModelHolder {
    override fun toString(): String = "CredentialsLogin(viewModel=$viewModel)"
}
