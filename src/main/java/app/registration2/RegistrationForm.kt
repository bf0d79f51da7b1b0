/*
 * Registration composer whose screen root component is the wrapped screens RegistrationFeature
 * view model.
 */
package app.registration2

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.screens3.RegistrationFeature

data class RegistrationForm(val viewModel: RegistrationFeature) : RegistrationComposer,
    ScreenComponent {
    override val rootComponent: ViewModel<*>
        get() = viewModel
}
