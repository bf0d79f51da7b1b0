/*
 * Screen entry pairing a two-factor method with a FormStepModel. Only the model is returned as
 * root component, but both fields take part in data-class equality.
 */
package app.account.flow

import account.TwoFactorMethod
import app.coroutine.ViewModel
import app.registration.form.FormStepModel
import app.navigation9.ScreenComponent

data class AuthVerificationRoute(
    val authVerification: TwoFactorMethod,
    val viewModel: FormStepModel
) : Child, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun toString(): String {
        return "AuthVerification(authVerification=$authVerification, viewModel=$viewModel)"
    }
}
