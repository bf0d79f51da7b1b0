/*
 * Wraps a NavigationViewModel as a registration composer whose screen root component is that same
 * view model.
 */
package app.registration2

import app.coroutine.ViewModel
import app.navigation6.NavigationViewModel
import app.navigation9.ScreenComponent

data class BasicRegistration(val viewModel: NavigationViewModel) : RegistrationComposer,
    ScreenComponent {
    override val rootComponent: ViewModel<*>
        get() = viewModel
}
