/*
 * Registration composer exposing the wrapped registration3 RegistrationViewModel as the root
 * component of its screen.
 */
package app.registration2

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.registration3.RegistrationViewModel

data class Signup(val viewModel: RegistrationViewModel) : RegistrationComposer, ScreenComponent {
    override val rootComponent: ViewModel<*>
        get() = viewModel
}
