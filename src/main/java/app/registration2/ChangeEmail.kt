/*
 * Exposes the given settings NavigationViewModel as the root component of a registration screen.
 */
package app.registration2

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import settings.navigation.NavigationViewModel

data class ChangeEmail(val viewModel: NavigationViewModel) : RegistrationComposer, ScreenComponent {
    override val rootComponent: ViewModel<*>
        get() = viewModel
}
