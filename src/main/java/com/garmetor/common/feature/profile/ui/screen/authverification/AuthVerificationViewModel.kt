/*
 * Drives a screen where the user enables one verification method, and reports every outcome by
 * emitting a result rather than changing the screen. The state starts from the assisted
 * AuthVerification value. The next intent branches on that value: SMS and email emit an OTP result
 * at once with the On operation, while Google Authenticator starts the googleAuthenticator
 * operation. That operation's loading flag and success value are then handled by
 * configureContentAction. Back navigation emits Skip.
 */
package com.garmetor.common.feature.profile.ui.screen.authverification

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorModel
import com.garmetor.common.feature.googleauthenticator.domain.entity.GoogleAuthenticatorResult
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.AuthVerification
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.lib.annotation.ViewModel
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = ProfileScope::class)
@Stable
class AuthVerificationViewModel @Inject constructor(
    private val googleAuthenticatorModel: GoogleAuthenticatorModel,
    @Assisted private val authVerification: AuthVerification,
) : BaseViewModel<ViewState, ViewIntents, AuthVerificationResult>() {
    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // The state carries the assisted verification type so that the next handler can read it
        // from state.
        initial = ViewState(
            authVerification = authVerification
        ) to null

        // Back ends the flow with Skip, so the caller gets a result on both the back and forward
        // paths.
        onEach(intent(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                emitResult(AuthVerificationResult.Skip)
            }
        }

        onEach(intent(ViewIntents::next)) {
            action { state, _, _ ->
                when (state.authVerification) {
                    AuthVerification.GoogleAuthenticator ->
                        googleAuthenticatorModel.googleAuthenticator.start()

                    AuthVerification.Sms ->
                        emitResult(
                            AuthVerificationResult.Otp(
                                scheme = OtpScheme.Authentication.Toggle.Sms(
                                    operation = OtpScheme.Authentication.Toggle.Operation.On
                                )
                            )
                        )

                    AuthVerification.Email ->
                        emitResult(
                            AuthVerificationResult.Otp(
                                scheme = OtpScheme.Authentication.Toggle.Email(
                                    operation = OtpScheme.Authentication.Toggle.Operation.On
                                )
                            )
                        )
                }
            }
        }

        // While the Google Authenticator operation runs, its loading state is written into
        // showLoadingOverlay. On success, OtpRequired leads to an email confirmation OTP step, and
        // Success passes the returned credentials through.
        configureContentAction(
            googleAuthenticatorModel.googleAuthenticator,
            loadingStateWrite = { state, showLoadingOverlay -> state.copy(showLoadingOverlay = showLoadingOverlay) },
            onSuccess = { _, _, result ->
                when (result) {
                    is GoogleAuthenticatorResult.OtpRequired -> emitResult(
                        AuthVerificationResult.Otp(
                            scheme = OtpScheme.Authentication.Confirmation.Email()
                        )
                    )
                    is GoogleAuthenticatorResult.Success -> emitResult(
                        AuthVerificationResult.GoogleAuthenticator(
                            credentials = result.credentials
                        )
                    )
                }
            },
        )
    }
}
