/*
 * Runs the one-time-code screen as a state machine that turns user intents and OtpModel results
 * into ViewState changes, view events and screen results. Digits build up a code, which is
 * submitted once it reaches MAX_CODE_DIGITS. The outcome of submitOtp, requestOtp and skipOtp is
 * written back through configureContentAction as loading, error and success handlers, and the
 * chosen OtpScheme decides which buttons, dialogs and exits apply. The isResending flag is shared
 * between the success and loading handlers of requestOtp, so the first code request and later
 * resends drive different loading fields.
 */
package com.garmetor.common.feature.otp.ui

import androidx.compose.runtime.Stable
import com.garmetor.common.domain.entity.error.EuCountriesNotAvailableError
import com.garmetor.common.feature.otp.domain.OtpModel
import com.garmetor.common.feature.otp.domain.di.OtpScope
import com.garmetor.common.feature.otp.domain.entity.MultipleOtpRequiredError
import com.garmetor.common.feature.otp.domain.entity.OtpCode
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.domain.entity.BlockingError
import com.garmetor.core.domain.formatter.formatTimer
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.core.ui.mapper.toAppUiError
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject

@Stable
@ViewModel(scope = OtpScope::class)
class OtpViewModel @Inject constructor(
    @Assisted private val scheme: OtpScheme,
    private val otpModel: OtpModel,
    private val actionsMediator: UiActionsMediator,
) : BaseViewModel<ViewState, ViewIntents, OtpScreenResult>() {

    // Set after the first successful code request, so later loading states count as a resend
    @Volatile
    private var isResending = false

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
        // The change-credentials button appears only for Registration and EmailVerification.
        // The resend timer shows for every scheme except Login.Google, whose codes come from the
        // authenticator app.
        initial = ViewState(
            showEditCredentialsButton = scheme is OtpScheme.Registration
                    || scheme is OtpScheme.EmailVerification,
            showTimer = scheme !is OtpScheme.Login.Google,
        ) to {
            // Every scheme except the GoogleAuthenticator toggle requests a code as soon as the
            // machine starts, passing false as the second argument; the resend intent passes true
            // instead.
            if (scheme !is OtpScheme.Authentication.Toggle.GoogleAuthenticator) {
                otpModel.requestOtp.start(scheme, false)
            }
        }

        // Back navigation asks for confirmation for Registration, Login, EmailVerification and
        // AccountWithdrawalConfirmation, and emits Dismissed right away for every other scheme.
        onEach(intent(ViewIntents::navigateBack)) {
            action { from, _, _ ->
                when (scheme) {
                    is OtpScheme.Registration -> {
                        sendViewEvent(cancelRegistrationDialog { emitResult(OtpScreenResult.Dismissed(scheme)) })
                    }
                    is OtpScheme.Login,
                    is OtpScheme.EmailVerification -> {
                        sendViewEvent(abortAuthDialog { emitResult(OtpScreenResult.Dismissed(scheme)) })
                    }
                    is OtpScheme.AccountWithdrawalConfirmation -> {
                        // errorCode is written only by the limit-error branches of the submitOtp
                        // and requestOtp error handlers, so these values mean a limit was hit
                        // earlier on this screen.
                        if (from.errorCode == "LIMIT_ATTEMPT_CODE_EXCEEDED"
                            || from.errorCode == "LIMIT_RESEND_CODE_EXCEEDED"
                        ) {
                            sendViewEvent(
                                cancelWithdrawalDialog { emitResult(OtpScreenResult.DismissedFromError(scheme)) }
                            )
                        } else {
                            sendViewEvent(cancelWithdrawalDialog { emitResult(OtpScreenResult.Dismissed(scheme)) })
                        }
                    }
                    else -> {
                        emitResult(OtpScreenResult.Dismissed(scheme))
                    }
                }
            }
        }

        onEach(intent(ViewIntents::addDigit)) {
            // Once the code already holds MAX_CODE_DIGITS, further digits leave the state
            // unchanged. As a result, from and to are both full and the action below does not
            // submit a second time.
            transitionTo { state, digit ->
                state.copy(
                    code = if (state.code.length == ViewState.MAX_CODE_DIGITS) state.code else state.code + digit,
                )
            }

            action { from, to, _ ->
                // submit once the code gets its last digit
                if (from.code.length < ViewState.MAX_CODE_DIGITS && to.code.length == ViewState.MAX_CODE_DIGITS) {
                    otpModel.submitOtp.start(OtpCode(to.code), scheme)
                }
            }
        }

        // dropLast on an empty code returns an empty code, so deleting with nothing typed is a
        // no-op.
        onEach(intent(ViewIntents::deleteDigit)) {
            transitionTo { state, _ ->
                state.copy(code = state.code.dropLast(1))
            }
        }

        // Credentials from the model are mirrored into state as they arrive; postDetach resets
        // them on the model side.
        onEach(otpModel.otpCredentials) {
            transitionTo { state, otpCredentials ->
                state.copy(otpCredentials = otpCredentials)
            }
        }

        // Clearing the code means the next full entry passes the below-cap check again and is
        // resubmitted.
        onEach(intent(ViewIntents::dismissCodeError)) {
            transitionTo { state, _ ->
                state.copy(
                    code = "",
                    showCodeError = false,
                )
            }
        }

        onEach(intent(ViewIntents::changeCredentials)) {
            action { _, _, _ ->
                emitResult(OtpScreenResult.ChangeCredentials(scheme))
            }
        }

        // For schemes other than Registration, the skip intent does nothing; the actual skip runs
        // only after the dialog sends skipFullRegistration.
        onEach(intent(ViewIntents::skipOtp)) {
            action { _, _, _ ->
                if (scheme is OtpScheme.Registration) {
                    sendViewEvent(skipFullRegistrationDialog())
                }
            }
        }

        onEach(intent(ViewIntents::skipFullRegistration)) {
            action { _, _, _ ->
                otpModel.skipOtp.start(scheme)
            }
        }

        // skipOtp and submitOtp both write isValidationInProgress, so either request shows the
        // same validation indicator.
        configureContentAction(
            otpModel.skipOtp,
            loadingStateWrite = { state, isLoading ->
                state.copy(isValidationInProgress = isLoading)
            },
            onSuccess = { _, _, verification ->
                emitResult(OtpScreenResult.Skip(scheme, verification))
            },
        )

        // onError produces one-off events, while errorStateWrite changes the persistent state;
        // both react to the same submit failure.
        configureContentAction(
            otpModel.submitOtp,
            onError = { _, e ->
                when (e) {
                    is MultipleOtpRequiredError -> {
                        // A MultipleOtpRequiredError leaves this screen and carries on with the
                        // scheme of the next required code.
                        emitResult(OtpScreenResult.NextStep(e.next.scheme))
                    }
                    is EuCountriesNotAvailableError -> {
                        sendViewEvent(euCountriesNotAvailableDialog)
                    }
                    is ApiError -> {
                        // Any other ApiError code falls back to a snackbar built from the error's
                        // own description.
                        if (e.code == "ACCESS_RESTRICTED") {
                            sendViewEvent(
                                accessLimitedMessage(
                                    { emitResult(OtpScreenResult.Dismissed(scheme)) },
                                    { emitResult(OtpScreenResult.SupportRequested(scheme)) },
                                )
                            )
                        } else {
                            sendViewEvent(
                                Snackbar(message = e.snackBarDescription(), isError = true)
                            )
                        }
                    }
                    else -> {
                        // Errors that are not ApiErrors get the generic invalid-code snackbar.
                        sendViewEvent(
                            Snackbar(
                                message = resRef(R.string.otp_submit_invalidConfirmationCode_error),
                                isError = true,
                            )
                        )
                    }
                }
            },
            errorStateWrite = { state, e ->
                if (e is ApiError
                    && (e.code == "LIMIT_ATTEMPT_CODE_EXCEEDED" || e.code == "LIMIT_RESEND_CODE_EXCEEDED")
                ) {
                    // Limit errors replace the code entry with the full-screen error. The message
                    // comes from description and falls back to message, or an empty string, after
                    // stripHtmlTags.
                    state.copy(
                        showOtpFullscreenError = true,
                        errorMessage = e.description?.stripHtmlTags()
                            ?: e.message.orEmpty().stripHtmlTags(),
                        errorCode = e.code.orEmpty(),
                    )
                } else {
                    // Every other submit error, including the ones handled by navigation or
                    // dialogs above, marks the code as wrong until dismissCodeError clears it.
                    state.copy(showCodeError = true)
                }
            },
            loadingStateWrite = { state, isLoading ->
                state.copy(isValidationInProgress = isLoading)
            },
            onSuccess = { _, _, result ->
                emitResult(OtpScreenResult.Success(scheme, result))
            },
        )

        // Support requests go to the shared UiActionsMediator rather than ending the screen with a
        // result.
        onEach(intent(ViewIntents::openSupport)) {
            action { _, _, _ ->
                actionsMediator.accept(UiMessage.Action.Support)
            }
        }

        // Resend handling lives in a separate extension on the same MachineDsl, so it is
        // registered into this machine.
        configureResendCodeTransitions()
    }

    private fun MachineDsl<ViewState>.configureResendCodeTransitions() {
        // The countdown text is refreshed on every tick, and resend turns on once the remaining
        // duration is zero or negative.
        onEach(otpModel.otpResendTimer) {
            transitionTo { state, duration ->
                state.copy(
                    resendDisabledMessage = resRef(
                        R.string.otp_sendAgain_countdown_formatted,
                        duration.inWholeSeconds.formatTimer(),
                    ),
                    resendEnabled = !duration.isPositive(),
                )
            }
        }

        // A resend restarts the same requestOtp action as the initial request, so the handlers
        // below process both.
        onEach(intent(ViewIntents::resendCode)) {
            action { _, _, _ ->
                otpModel.requestOtp.start(scheme, true)
            }
        }

        // isResending is false until the first request succeeds. Until then loading drives the
        // full showLoading state. Afterwards it only drives isResendInProgress, so a resend never
        // blanks the screen.
        configureContentAction(
            otpModel.requestOtp,
            onError = onError@{ _, e ->
                if (e is ApiError && (e.code == "NOT_WORK_OTP" || e.code == "LIMIT_RESEND_CODE_EXCEEDED"
                            || e.code == "LIMIT_ATTEMPT_CODE_EXCEEDED")) {
                    // These codes are shown as a dialog by reduceError below, so they skip the
                    // snackbar and keep the screen open.
                    return@onError
                }
                // The snackbar shows the error's message when there is one and the generic
                // request-error string otherwise.
                sendViewEvent(
                    Snackbar(
                        message = e.message?.strRef()
                            ?: resRef(R.string.otp_request_error),
                        isError = true,
                    )
                )
                // Apart from the three codes handled on screen, a failed code request closes the
                // screen after the snackbar.
                emitResult(OtpScreenResult.Dismissed(scheme))
            },
            errorStateWrite = { state, e ->
                when {
                    // NOT_WORK_OTP shows the full-screen error without writing errorMessage or
                    // errorCode, so both keep the values the loading handler last set.
                    e is ApiError
                            && e.code == "NOT_WORK_OTP" -> state.copy(
                        showOtpFullscreenError = true,
                    )
                    // Limit errors set the same fields here as in the submit handler, so
                    // navigateBack reacts the same way whichever request failed.
                    e is ApiError
                            && (e.code == "LIMIT_ATTEMPT_CODE_EXCEEDED"
                            || e.code == "LIMIT_RESEND_CODE_EXCEEDED") -> state.copy(
                        showOtpFullscreenError = true,
                        errorMessage = e.description?.stripHtmlTags()
                            ?: e.message.orEmpty().stripHtmlTags(),
                        errorCode = e.code.orEmpty(),
                    )
                    // Blocking errors are mapped to an app-level UI error rather than a
                    // screen-local message.
                    e is BlockingError -> state.copy(
                        blockingError = e.toAppUiError(),
                    )
                    else -> state.copy(errorMessage = "")
                }
            },
            loadingStateWrite = { state, isLoading ->
                state.copy(
                    showLoading = if (isResending) false else isLoading,
                    errorMessage = "",
                    isResendInProgress = if (isResending) isLoading else false,
                )
            },
            onSuccess = { _, _, _ ->
                isResending = true
            },
        )
    }

    /**
     * When the view model detaches, it clears the credentials held by the OtpModel whose
     * otpCredentials this screen mirrored.
     */
    override fun postDetach() {
        otpModel.resetCredentials()
    }
}
