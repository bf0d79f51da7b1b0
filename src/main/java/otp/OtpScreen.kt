/*
 * Pairs an auth scheme with its OTP view model, exposing that view model as the root component.
 */
package otp

import app.auth.keys.AuthKey
import app.coroutine.ViewModel
import app.rooms.ComposeContentLambda
import app.navigation9.Event
import app.otp.OtpViewModel

data class OtpScreen(val scheme: AuthKey, val viewModel: OtpViewModel) : ComposeContentLambda, Event {

    override fun getRootComponent(): ViewModel {
        return viewModel
    }
}
