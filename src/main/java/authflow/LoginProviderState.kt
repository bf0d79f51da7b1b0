/*
 * Login destination pairing an AuthProvider with a ScreenModel; only the ScreenModel is exposed
 * through ViewModelHolder, but equality covers both.
 */
package authflow

import app.auth5.AuthProvider
import app.auth7.ScreenModel
import app.navigation9.ViewModelHolder

data class LoginProviderState(
    val provider: AuthProvider,
    override val viewModel: ScreenModel,
) : LoginDestination, ViewModelHolder {
    override fun toString(): String = "LoginProvider(provider=$provider, viewModel=$viewModel)"
}
