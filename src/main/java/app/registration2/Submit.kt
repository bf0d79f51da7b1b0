/*
 * Registration composer exposing the wrapped ProceedViewModel as the root component of its screen.
 */
package app.registration2

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.proceed.ProceedViewModel

data class Submit(val viewModel: ProceedViewModel) : RegistrationComposer, ScreenComponent {
    override val rootComponent: ViewModel<*>
        get() = viewModel
}
