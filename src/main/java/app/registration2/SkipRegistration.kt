/*
 * Registration composer exposing the payment-ui RegistrationFeature view model as its screen root
 * component.
 */
package app.registration2

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import payment.ui.RegistrationFeature

data class SkipRegistration(val viewModel: RegistrationFeature) : RegistrationComposer,
    ScreenComponent {
    override val rootComponent: ViewModel<*>
        get() = viewModel
}
