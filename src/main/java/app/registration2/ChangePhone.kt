/*
 * Exposes the given form RegistrationFeature view model as the root component of a registration
 * screen.
 */
package app.registration2

import app.coroutine.ViewModel
import app.form6.RegistrationFeature
import app.navigation9.ScreenComponent

data class ChangePhone(val viewModel: RegistrationFeature) : RegistrationComposer, ScreenComponent {
    override val rootComponent: ViewModel<*>
        get() = viewModel
}
