/*
 * Registration composer exposing the wrapped KycPresenter as the root component of its screen.
 */
package app.registration2

import app.coroutine.ViewModel
import app.kyc.KycPresenter
import app.navigation9.ScreenComponent

data class SumSub(val viewModel: KycPresenter) : RegistrationComposer, ScreenComponent {
    override val rootComponent: ViewModel<*>
        get() = viewModel
}
