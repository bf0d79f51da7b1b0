/*
 * Login destination holding an AuthKey and a NavigationFeatureViewModel, the second serving as its
 * ViewModelHolder view model, with equality comparing both values.
 */
package authflow

import app.auth.keys.AuthKey
import app.navigation9.ViewModelHolder
import navigation.back.NavigationFeatureViewModel

data class ChangeEmailState(
    val scheme: AuthKey,
    override val viewModel: NavigationFeatureViewModel,
) : LoginDestination, ViewModelHolder {
    override fun toString(): String = "ChangeEmail(scheme=$scheme, viewModel=$viewModel)"
}
