/*
 * A state-machine view model lets the user switch three sign-in second factors on or off: Google
 * authenticator, SMS and email. The machine starts with an empty ViewState and starts the auth
 * status fetch at once. Load progress and every emitted auth status are copied into the state.
 * Each toggle intent reads that stored status and does one of three things: it emits an OTP result
 * to turn the factor off or on, it starts the Google authenticator action, or it reads the current
 * verification and sends a dialog event whose callback emits a result later.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.authentication

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorModel
import com.garmetor.common.feature.googleauthenticator.domain.entity.GoogleAuthenticatorResult
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.profile.domain.ProfileModel
import com.garmetor.jaldalia.feature.profile.domain.di.ProfileScope
import com.garmetor.jaldalia.feature.profile.domain.entity.Verification
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@Stable
@ViewModel(ProfileScope::class)
public class AuthenticationViewModel
    /**
     * Both dependencies come in through the constructor: profileModel supplies the status,
     * verification and uid flows, and googleAuthenticatorModel supplies the action started when
     * Google authenticator is enabled.
     */
    @Inject
    constructor(private val profileModel: ProfileModel, private val googleAuthenticatorModel: GoogleAuthenticatorModel) :
    BaseViewModel<ViewState, ViewIntents, AuthenticationResult>() {
        override fun buildMachine(): Machine<ViewState> =
            machine {
                // The first fetch starts together with the initial state, so authStatus stays null
                // until profileModel.authStatus emits, and the toggle handlers below return early
                // during that window.
                initial = ViewState() to { profileModel.fetchAuthStatus.start() }

                onEach(intent0(ViewIntents::navigateBack)) {
                    action { _, _, _ ->
                        navigateBack()
                    }
                }

                // Progress of fetchAuthStatus is mirrored into contentLoadState through the getter
                // and setter lambdas, and the ErrorActions retry restarts the same fetch.
                configureContentLoadTransitions(
                    profileModel.fetchAuthStatus,
                    { state -> state.contentLoadState },
                    { state, contentLoadState -> state.copy(contentLoadState = contentLoadState) },
                    ErrorActions({ profileModel.fetchAuthStatus.start() }),
                )

                // Every emission replaces the stored status, so toggles always decide from the
                // latest value received.
                onEach(profileModel.authStatus) {
                    transitionTo { state, authStatus -> state.copy(authStatus = authStatus) }
                }

                onEach(intent0(ViewIntents::toggleGoogle)) {
                    action { viewState, _, _ ->
                        val authStatus = viewState.authStatus ?: return@action
                        when {
                            // An enabled Google authenticator is not switched off directly; the
                            // caller gets an OTP toggle with Operation.Off to confirm it.
                            authStatus.google ->
                                emitResult(
                                    AuthenticationResult.Otp(
                                        OtpScheme.Authentication.Toggle.GoogleAuthenticator(
                                            operation = OtpScheme.Authentication.Toggle.Operation.Off,
                                        ),
                                    ),
                                )

                            // Enabling with a verified email emits nothing here; it starts the
                            // googleAuthenticator action, whose outcome is handled by
                            // configureContentAction further down.
                            authStatus.isEmailVerified -> {
                                googleAuthenticatorModel.googleAuthenticator.start()
                            }

                            else -> {
                                // Only the current value of the verification flow is taken, so the
                                // dialog choice reflects the status at the moment of the tap.
                                val verification = profileModel.verification.first()
                                when (verification.emailStatus) {
                                    is Verification.Status.NotSent -> {
                                        // A uid that does not parse as a number falls back to 0,
                                        // so "42" gives 42L and "abc" gives 0L; this value becomes
                                        // the OTP session key.
                                        val uid = profileModel.uid.map { it.toLongOrNull() ?: 0L }.first()
                                        // Sending the event emits no result by itself; the lambda
                                        // handed to the dialog is what later emits the Google
                                        // authenticator verification OTP.
                                        sendViewEvent(
                                            googleAuthenticatorEmailVerificationDialog {
                                                showGoogleAuthenticatorOtp(uid)
                                            },
                                        )
                                    }
                                    is Verification.Status.InProcess, is Verification.Status.Rejected -> {
                                        sendViewEvent(
                                            googleAuthenticatorNotAvailableDialog {
                                                emitEmailVerificationResult(verification)
                                            },
                                        )
                                    }
                                    is Verification.Status.Verified -> Unit
                                }
                            }
                        }
                    }
                }

                // While the action runs, only the loading flag changes. The positional copy keeps
                // contentLoadState and authStatus and puts isLoading third, so it depends on
                // ViewState's constructor order.
                configureContentAction(
                    googleAuthenticatorModel.googleAuthenticator,
                    copyWithLoading = { state, isLoading -> state.copy(state.contentLoadState, state.authStatus, isLoading) },
                    onSuccess = { _, _, result ->
                        when (result) {
                            is GoogleAuthenticatorResult.Success -> {
                                // Success hands the obtained credentials straight to the caller.
                                emitResult(AuthenticationResult.GoogleAuthenticator(result.credentials))
                            }
                            is GoogleAuthenticatorResult.OtpRequired -> {
                                // An OtpRequired result is routed to an email confirmation OTP
                                // instead of finishing the enable flow.
                                emitResult(AuthenticationResult.Otp(OtpScheme.Authentication.Confirmation.Email()))
                            }
                        }
                    },
                )

                // The SMS toggle has the same order of checks as the Google one, but a verified
                // phone emits an OTP toggle directly instead of starting an action.
                onEach(intent0(ViewIntents::toggleSms)) {
                    action { viewState, _, _ ->
                        val authStatus = viewState.authStatus ?: return@action
                        when {
                            authStatus.sms ->
                                emitResult(
                                    AuthenticationResult.Otp(
                                        OtpScheme.Authentication.Toggle.Sms(
                                            operation = OtpScheme.Authentication.Toggle.Operation.Off,
                                        ),
                                    ),
                                )

                            // A verified phone lets SMS be switched on by an OTP toggle with
                            // Operation.On.
                            authStatus.isPhoneVerified ->
                                emitResult(
                                    AuthenticationResult.Otp(
                                        OtpScheme.Authentication.Toggle.Sms(
                                            operation = OtpScheme.Authentication.Toggle.Operation.On,
                                        ),
                                    ),
                                )

                            else -> {
                                val verification = profileModel.verification.first()
                                // Here the phone status, not the email status, picks the dialog.
                                when (verification.phoneStatus) {
                                    is Verification.Status.NotSent -> {
                                        sendViewEvent(
                                            smsAuthenticationPhoneVerificationDialog {
                                                // Unlike the email and Google paths, the SMS
                                                // verification OTP reads no uid and carries no
                                                // session key.
                                                showSmsVerificationOtp()
                                            },
                                        )
                                    }
                                    is Verification.Status.InProcess, is Verification.Status.Rejected -> {
                                        sendViewEvent(
                                            smsAuthenticationNotAvailableDialog {
                                                emitPhoneVerificationResult(verification)
                                            },
                                        )
                                    }
                                    is Verification.Status.Verified -> Unit
                                }
                            }
                        }
                    }
                }

                // The email toggle checks in the same order. If email is enabled, it goes off; if
                // the email is verified, it goes on; otherwise the email verification status picks
                // a dialog.
                onEach(intent0(ViewIntents::toggleEmail)) {
                    action { viewState, _, _ ->
                        val authStatus = viewState.authStatus ?: return@action
                        when {
                            authStatus.email ->
                                emitResult(
                                    AuthenticationResult.Otp(
                                        OtpScheme.Authentication.Toggle.Email(
                                            operation = OtpScheme.Authentication.Toggle.Operation.Off,
                                        ),
                                    ),
                                )

                            authStatus.isEmailVerified ->
                                emitResult(
                                    AuthenticationResult.Otp(
                                        OtpScheme.Authentication.Toggle.Email(
                                            operation = OtpScheme.Authentication.Toggle.Operation.On,
                                        ),
                                    ),
                                )

                            else -> {
                                val verification = profileModel.verification.first()
                                when (verification.emailStatus) {
                                    is Verification.Status.NotSent -> {
                                        // The uid is mapped the same way as in the Google path,
                                        // with 0 used for a non-numeric value.
                                        val uid = profileModel.uid.map { it.toLongOrNull() ?: 0L }.first()
                                        sendViewEvent(
                                            emailAuthenticationEmailVerificationDialog {
                                                showEmailVerificationOtp(uid)
                                            },
                                        )
                                    }
                                    is Verification.Status.InProcess, is Verification.Status.Rejected -> {
                                        sendViewEvent(
                                            emailAuthenticationNotAvailableDialog {
                                                // Email toggles reuse the same helper as the Google
                                                // path, so both not-available dialogs report
                                                // emailStatus.
                                                emitEmailVerificationResult(verification)
                                            },
                                        )
                                    }
                                    is Verification.Status.Verified -> Unit
                                }
                            }
                        }
                    }
                }
            }

        // Each private helper below is passed as a dialog callback and wraps a single emitResult
        // call.
        private fun showSmsVerificationOtp() {
            emitResult(AuthenticationResult.Otp(OtpScheme.Authentication.Verification.Sms()))
        }

        // At its only call site the phone status is InProcess or Rejected, and it is forwarded so
        // the caller can react to it.
        private fun emitPhoneVerificationResult(verification: Verification) {
            emitResult(AuthenticationResult.PhoneVerification(verification.phoneStatus))
        }

        // The uid is wrapped as a UserId session key for the email verification OTP.
        private fun showEmailVerificationOtp(uid: Long) {
            emitResult(
                AuthenticationResult.Otp(
                    OtpScheme.Authentication.Verification.Email(OtpScheme.SessionKey.UserId(uid)),
                ),
            )
        }

        // This serves both the Google and the email not-available dialogs; at those call sites
        // emailStatus is InProcess or Rejected.
        private fun emitEmailVerificationResult(verification: Verification) {
            emitResult(AuthenticationResult.EmailVerification(verification.emailStatus))
        }

        // This builds the same UserId session key as showEmailVerificationOtp, but under the
        // Google authenticator verification scheme.
        private fun showGoogleAuthenticatorOtp(uid: Long) {
            emitResult(
                AuthenticationResult.Otp(
                    OtpScheme.Authentication.Verification.GoogleAuthenticator(OtpScheme.SessionKey.UserId(uid)),
                ),
            )
        }
    }
