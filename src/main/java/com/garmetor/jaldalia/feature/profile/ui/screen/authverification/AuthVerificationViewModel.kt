/*
 * Drives a screen that turns on one of three verification methods (Google Authenticator, SMS or
 * email), which is passed in when the view model is created. The state machine starts from that
 * method. The back intent ends the screen with a skip result. The next intent either starts the
 * authenticator flow or emits an OTP result for turning SMS or email on. Authenticator outcomes
 * arrive later through the shared googleAuthenticator flow, which this machine maps to results
 * while it mirrors the flow's loading into isLoading.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.authverification

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorModel
import com.garmetor.common.feature.googleauthenticator.domain.entity.GoogleAuthenticatorResult
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.AuthVerification
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@[ViewModel(scope = ProfileScope::class) Stable]
internal class AuthVerificationViewModel @Inject constructor(
    private val googleAuthenticatorModel: GoogleAuthenticatorModel,
    @Assisted private val authVerification: AuthVerification,
) : BaseViewModel<ViewState, ViewIntents, AuthVerificationResult>() {

    override fun buildMachine(): Machine<ViewState> = machine {
        // The state is seeded only from the assisted method, and no handler here changes
        // authVerification, so the next handler always branches on the value given at
        // construction.
        initial = ViewState(
            authVerification = authVerification,
        ) to null

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                emitResult(result = AuthVerificationResult.Skip)
            }
        }
        onEach(intent0(ViewIntents::next)) {
            action { state, _, _ ->
                when (state.authVerification) {
                    AuthVerification.GoogleAuthenticator -> {
                        // No result is emitted at this point. The outcome arrives later through
                        // the googleAuthenticator flow that configureContentAction handles below.
                        googleAuthenticatorModel.googleAuthenticator.start()
                    }
                    AuthVerification.Sms -> {
                        // SMS and email need no extra step here: the caller gets an OTP toggle
                        // scheme naming the channel with operation On.
                        emitResult(
                            result = AuthVerificationResult.Otp(
                                scheme = OtpScheme.Authentication.Toggle.Sms(
                                    operation = OtpScheme.Authentication.Toggle.Operation.On,
                                ),
                            ),
                        )
                    }
                    AuthVerification.Email -> {
                        emitResult(
                            result = AuthVerificationResult.Otp(
                                scheme = OtpScheme.Authentication.Toggle.Email(
                                    operation = OtpScheme.Authentication.Toggle.Operation.On,
                                ),
                            ),
                        )
                    }
                }
            }
        }

        // Binds the authenticator flow to this machine: its results become screen results, and
        // loading changes only copy isLoading into the state.
        configureContentAction(
            stateFlow = googleAuthenticatorModel.googleAuthenticator,
            handleResult = { _, _, result ->
                when (result) {
                    is GoogleAuthenticatorResult.OtpRequired -> {
                        // When the authenticator asks for an OTP, confirmation uses an email
                        // scheme built with its defaults.
                        emitResult(
                            result = AuthVerificationResult.Otp(
                                scheme = OtpScheme.Authentication.Confirmation.Email(),
                            ),
                        )
                    }
                    is GoogleAuthenticatorResult.Success -> {
                        // On success the credentials from the result are handed to the caller as
                        // they are.
                        emitResult(
                            result = AuthVerificationResult.GoogleAuthenticator(
                                credentials = result.credentials,
                            ),
                        )
                    }
                }
            },
            withLoading = { state, isLoading ->
                state.copy(isLoading = isLoading)
            },
        )
    }
}
