/*
 * Runs the two-factor authentication settings screen as a state machine. Entering the initial
 * state starts the auth-status fetch, and the profile's auth status and financial alternative-auth
 * flows are copied into ViewState. Toggle and select intents are turned into AuthenticationResult
 * values, view events, or a started Google Authenticator action. For each toggle the code checks
 * three things in order: is the method enabled (ask for an OTP to switch it off), is the needed
 * contact verified (switch it on), and otherwise what the verification status is (show a dialog).
 * Every transition is appended to the list kept under machine.klass before buildMachine turns the
 * DSL into a Machine.
 */
package com.garmetor.common.feature.profile.ui.screen.authentication

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorModel
import com.garmetor.common.feature.googleauthenticator.domain.entity.GoogleAuthenticatorResult
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.TransitionDsl
import ru.lorrovo.unicorn2.createMachineConfig
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.successResults
import ru.evlarex.resources.resRef

@ViewModel(scope = ProfileScope::class)
@Stable
class AuthenticationViewModel @Inject constructor(
    private val profileModel: ProfileModel,
    private val googleAuthenticatorModel: GoogleAuthenticatorModel
) : BaseViewModel<ViewState, ViewIntents, AuthenticationResult>() {

    /**
     * One ViewIntents instance is held for the ViewModel's lifetime, and each intent(...)
     * reference below is bound to one of its members.
     */
    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> {
        val machine = MachineDsl<ViewState>(ViewState::class)
        // This suspend callback is paired with the initial ViewState, so the auth-status load
        // starts when the machine enters that state rather than when the ViewModel is constructed.
        val onInitialState: suspend (ViewState) -> Unit = {
            profileModel.fetchAuthStatus.start()
        }
        machine.initial = ViewState() to onInitialState

        // each transition is registered under the machine's state class
        val navigateBackTransition = TransitionDsl<ViewState, ViewState, _>(intent(ViewIntents::navigateBack))
        navigateBackTransition.action { _, _, _ -> navigateBack() }
        // Back navigation depends on nothing in the state; the action ignores all three of its
        // arguments.
        machine.transitions.getOrPut(machine.klass) { ArrayList() } += navigateBackTransition

        // Maps the fetchAuthStatus job into contentLoadState through a getter and a copy-based
        // setter. The error retry restarts that same job, so a failed load can be retried without
        // rebuilding the machine.
        machine.configureContentLoadTransitions(
            profileModel.fetchAuthStatus,
            { state -> state.contentLoadState },
            { state, contentLoadState -> state.copy(contentLoadState = contentLoadState) },
            ErrorActions({ profileModel.fetchAuthStatus.start() }),
        )

        // Each emission of profileModel.authStatus replaces authStatus wholesale. The three toggle
        // actions read this field, so they act on the latest value delivered here.
        val authStatusTransition = TransitionDsl<ViewState, ViewState, _>(profileModel.authStatus)
        authStatusTransition.transitionTo { oldState, statusInfo ->
            oldState.copy(authStatus = statusInfo)
        }
        machine.transitions.getOrPut(machine.klass) { ArrayList() } += authStatusTransition

        val toggleGoogleTransition = TransitionDsl<ViewState, ViewState, _>(intent(ViewIntents::toggleGoogle))
        toggleGoogleTransition.action { currentState, _, _ ->
            val authStatus = currentState.authStatus ?: return@action
            if (authStatus.google) {
                emitResult(
                    AuthenticationResult.Otp(
                        OtpScheme.Authentication.Toggle.GoogleAuthenticator(
                            operation = OtpScheme.Authentication.Toggle.Operation.Off
                        )
                    )
                )
            } else if (authStatus.isEmailVerified) {
                // Enabling Google goes through the content action set up further down. Its outcome
                // is handled in that action's onSuccess, not here.
                googleAuthenticatorModel.googleAuthenticator
                    .start()
            } else {
                // first() reads the current verification value once instead of collecting it, so a
                // later status change does not re-run this branch.
                val info = profileModel.verification.first()
                when (info.emailStatus) {
                    is Verification.Status.InProcess,
                    is Verification.Status.Rejected -> {
                        // The result is emitted inside the lambda given to the dialog builder, so
                        // nothing leaves the screen unless that lambda runs.
                        sendViewEvent(googleAuthenticatorNotAvailableDialog {
                            emitResult(AuthenticationResult.EmailVerification(info.emailStatus))
                        })
                    }
                    is Verification.Status.NotSent -> {
                        // A uid that does not parse as a Long becomes 0. For example, "42" gives
                        // 42L and "abc" gives 0L, and that value is used as the OTP session key.
                        val uid = profileModel.uid.map { it.toLongOrNull() ?: 0L }.first()
                        sendViewEvent(googleAuthenticatorEmailVerificationDialog {
                            emitResult(
                                AuthenticationResult.Otp(
                                    OtpScheme.Authentication.Verification.GoogleAuthenticator(
                                        OtpScheme.SessionKey.UserId(uid)
                                    )
                                )
                            )
                        })
                    }
                    is Verification.Status.Verified -> {
                    }
                }
            }
        }
        machine.transitions.getOrPut(machine.klass) { ArrayList() } += toggleGoogleTransition

        // Binds the googleAuthenticator action to the state: its in-progress flag is written into
        // ViewState, and its success results are turned into screen results.
        machine.configureContentAction(
            googleAuthenticatorModel.googleAuthenticator,
            loadingStateWrite = { state, inProgress ->
                state.copy(state.contentLoadState, state.authStatus, inProgress)
            },
            onSuccess = { _, _, result ->
                when (result) {
                    is GoogleAuthenticatorResult.Success -> {
                        // A direct success passes the returned credentials on, so the caller can
                        // finish the Google setup.
                        emitResult(
                            AuthenticationResult.GoogleAuthenticator(
                                result.credentials
                            )
                        )
                    }
                    is GoogleAuthenticatorResult.OtpRequired -> {
                        // When the server asks for an OTP first, an email confirmation OTP is
                        // requested before Google Authenticator can be enabled.
                        emitResult(
                            AuthenticationResult.Otp(
                                OtpScheme.Authentication.Confirmation.Email()
                            )
                        )
                    }
                }
            },
        )

        val toggleSmsTransition = TransitionDsl<ViewState, ViewState, _>(intent(ViewIntents::toggleSms))
        toggleSmsTransition.action { currentState, _, _ ->
            val authStatus = currentState.authStatus ?: return@action
            // Same decision order as the Google toggle, but it checks the phone. Enabling SMS
            // always goes through an OTP with Operation.On instead of a separate action.
            if (authStatus.sms) {
                emitResult(
                    AuthenticationResult.Otp(
                        OtpScheme.Authentication.Toggle.Sms(
                            operation = OtpScheme.Authentication.Toggle.Operation.Off
                        )
                    )
                )
            } else if (authStatus.isPhoneVerified) {
                emitResult(
                    AuthenticationResult.Otp(
                        OtpScheme.Authentication.Toggle.Sms(
                            operation = OtpScheme.Authentication.Toggle.Operation.On
                        )
                    )
                )
            } else {
                // As in the Google branch, the phone status is read once and the branch depends on
                // that single value.
                val info = profileModel.verification.first()
                when (info.phoneStatus) {
                    is Verification.Status.InProcess,
                    is Verification.Status.Rejected -> {
                        // InProcess and Rejected share one dialog, and both forward the current
                        // phone status so the caller can show the matching verification screen.
                        sendViewEvent(smsAuthenticationNotAvailableDialog {
                            emitResult(AuthenticationResult.PhoneVerification(info.phoneStatus))
                        })
                    }
                    is Verification.Status.NotSent -> {
                        // Unlike the email cases, the SMS verification OTP is built without a
                        // user-id session key, so uid is not read here.
                        sendViewEvent(smsAuthenticationPhoneVerificationDialog {
                            emitResult(
                                AuthenticationResult.Otp(
                                    OtpScheme.Authentication.Verification.Sms()
                                )
                            )
                        })
                    }
                    is Verification.Status.Verified -> {
                    }
                }
            }
        }
        machine.transitions.getOrPut(machine.klass) { ArrayList() } += toggleSmsTransition

        val toggleEmailTransition = TransitionDsl<ViewState, ViewState, _>(intent(ViewIntents::toggleEmail))
        toggleEmailTransition.action { currentState, _, _ ->
            val authStatus = currentState.authStatus ?: return@action
            // The email toggle uses the same order: switch off if enabled, switch on through an
            // OTP if the email is verified, otherwise branch on the email verification status.
            if (authStatus.email) {
                emitResult(
                    AuthenticationResult.Otp(
                        OtpScheme.Authentication.Toggle.Email(
                            operation = OtpScheme.Authentication.Toggle.Operation.Off
                        )
                    )
                )
            } else if (authStatus.isEmailVerified) {
                emitResult(
                    AuthenticationResult.Otp(
                        OtpScheme.Authentication.Toggle.Email(
                            operation = OtpScheme.Authentication.Toggle.Operation.On
                        )
                    )
                )
            } else {
                val info = profileModel.verification.first()
                when (info.emailStatus) {
                    is Verification.Status.InProcess,
                    is Verification.Status.Rejected -> {
                        sendViewEvent(emailAuthenticationNotAvailableDialog {
                            emitResult(AuthenticationResult.EmailVerification(info.emailStatus))
                        })
                    }
                    is Verification.Status.NotSent -> {
                        // Same uid conversion as the Google branch: a non-numeric uid becomes 0L
                        // in the session key.
                        val uid = profileModel.uid.map { it.toLongOrNull() ?: 0L }.first()
                        sendViewEvent(emailAuthenticationEmailVerificationDialog {
                            emitResult(
                                AuthenticationResult.Otp(
                                    OtpScheme.Authentication.Verification.Email(
                                        OtpScheme.SessionKey.UserId(uid)
                                    )
                                )
                            )
                        })
                    }
                    is Verification.Status.Verified -> {
                    }
                }
            }
        }
        machine.transitions.getOrPut(machine.klass) { ArrayList() } += toggleEmailTransition

        // The financial alternative-auth transitions are added through an extension on the same
        // DSL, so they go into the same per-class transition list as the ones above.
        machine.configureTransactionsAltAuthTransitions()

        return ru.lorrovo.unicorn2.buildMachine(createMachineConfig(machine))
    }

    /**
     * Registers three transitions: mirroring the current financial alt-auth data, turning a method
     * selection into an OTP request, and confirming a completed change with a snackbar.
     */
    private fun MachineDsl<ViewState>.configureTransactionsAltAuthTransitions() {
        val financialAltAuthTransition = TransitionDsl<ViewState, ViewState, _>(profileModel.financialAltAuth)
        // Each value emitted by financialAltAuth replaces the state field. The select action
        // compares against this field, so a stale value here could cause a redundant OTP request.
        financialAltAuthTransition.transitionTo { oldState, result ->
            oldState.copy(
                financialAltAuth = result
            )
        }
        transitions.getOrPut(klass) { ArrayList() } += financialAltAuthTransition

        val selectAltAuthTransition = TransitionDsl<ViewState, ViewState, _>(intent(ViewIntents::selectTransitionsAltAuth))
        selectAltAuthTransition.action { currentState, _, methodId ->
            if (currentState.financialAltAuth?.selectedMethod == methodId) return@action
            // The uid is parsed the same way as in the toggle branches, so an unparseable uid
            // becomes 0L in the session key.
            val uid = profileModel.uid.map { uid -> uid.toLongOrNull() ?: 0L }.first()
            emitResult(
                AuthenticationResult.Otp(
                    OtpScheme.Authentication.FinancialAltAuth(
                        OtpScheme.SessionKey.UserId(uid),
                        methodId.value,
                    )
                )
            )
        }
        transitions.getOrPut(klass) { ArrayList() } += selectAltAuthTransition

        val altAuthChangedTransition = TransitionDsl<ViewState, ViewState, _>(
            profileModel.fetchFinancialAltAuth.jobFlow.successResults(false),
        )
        altAuthChangedTransition.action { _, _, _ ->
            sendViewEvent(
                Snackbar(
                    resRef(R.string.twoFactor_alternativeFinancial_change_success)
                )
            )
        }
        transitions.getOrPut(klass) { ArrayList() } += altAuthChangedTransition
    }
}
