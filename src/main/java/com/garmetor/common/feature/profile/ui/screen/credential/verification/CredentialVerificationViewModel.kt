/*
 * Drives the credential verification screen as a state machine over ViewState, and picks the email
 * or phone form generator for its FormViewModel base from the assisted type. The initial stage
 * comes from the assisted status, and in-process or rejected statuses also start a fetch whose
 * result later fills editRequestInfo. Intents move between the Application, Status and Changing
 * stages, and previousStage records where Changing was entered so that back returns there. Profile
 * streams supply the credential and a numeric uid. Verify emits an OTP result once a uid is known,
 * and a submitted form either asks for confirmation or reports the application and navigates back.
 */
package com.garmetor.common.feature.profile.ui.screen.credential.verification

import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.common.feature.profile.domain.entity.SubmitEditCredentialResult
import androidx.compose.runtime.Stable
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.resources.resRef

/**
 * The same key goes to the info fetch and to the editRequestInfo stream, so both use one string
 * per type.
 */
private val CredentialVerificationType.infoRequestValue: String
    get() = when (this) {
        CredentialVerificationType.Email -> "email"
        CredentialVerificationType.PhoneNumber -> "phone"
    }

@Stable
@ViewModel(scope = ProfileScope::class)
class CredentialVerificationViewModel @Inject constructor(
    private val profileModel: ProfileModel,
    private val actionsMediator: UiActionsMediator,
    @Assisted private val type: CredentialVerificationType,
    @Assisted private val status: Verification.Status,
) : FormViewModel<ViewState, ViewIntents, CredentialsVerificationResult>(
    when (type) {
        CredentialVerificationType.Email -> profileModel.editEmailFormGenerator
        CredentialVerificationType.PhoneNumber -> profileModel.editPhoneNumberFormGenerator
    }
) {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {

        // Verified and NotSent open on Application, while InProcess and Rejected open on Status;
        // this when has no else branch, so any new status subtype must be handled here.
        initial = ViewState(
            type = type,
            status = status,
            stage = when (status) {
                is Verification.Status.Verified, is Verification.Status.NotSent -> ViewState.Stage.Application
                is Verification.Status.InProcess, is Verification.Status.Rejected -> ViewState.Stage.Status
            },
        ) to {
            when (status) {
                is Verification.Status.Verified, is Verification.Status.NotSent -> {
                    //nothing
                }

                is Verification.Status.InProcess, is Verification.Status.Rejected -> {
                    // Started only for statuses that open on the Status stage, whose content shows
                    // the resulting editRequestInfo.
                    profileModel.fetchInfoRequest.start(type.infoRequestValue)
                }
            }
        }

        onEach(intent0(ViewIntents::navigateBack)) {
            // Back from Changing returns to the stage recorded in previousStage, and any value
            // other than Application lands on Status; Application and Status keep their stage
            // unchanged.
            transitionTo { state, _ ->
                state.copy(
                    stage = when (state.stage) {
                        ViewState.Stage.Application, ViewState.Stage.Status -> state.stage
                        ViewState.Stage.Changing -> if (state.previousStage == ViewState.PreviousStage.Application) {
                            ViewState.Stage.Application
                        } else {
                            ViewState.Stage.Status
                        }
                    }
                )
            }
            action { state, _, _ ->
                when (state.stage) {
                    ViewState.Stage.Application, ViewState.Stage.Status -> navigateBack()
                    ViewState.Stage.Changing -> Unit
                }
            }
        }

        onEach(profileModel.user) {
            transitionTo { state, user ->
                state.copy(
                    credential = when (type) {
                        CredentialVerificationType.Email -> user.email
                        // Both credential types are stored in the credential field; a missing phone is
                        // shown as an empty string.
                        CredentialVerificationType.PhoneNumber -> user.phone ?: ""
                    }
                )
            }
        }

        // If no numeric uid has arrived yet, verify emits nothing and shows an error snackbar
        // instead.
        onEach(intent0(ViewIntents::verify)) {
            action { _, _, _ ->
                withUidOrShowError { uid ->
                    emitResult(
                        when (type) {
                            // Both types use the uid as the OTP session key and differ only in the
                            // scheme variant.
                            CredentialVerificationType.Email -> CredentialsVerificationResult.Otp(
                                OtpScheme.ProfileVerification.Email(OtpScheme.SessionKey.UserId(uid))
                            )

                            CredentialVerificationType.PhoneNumber -> CredentialsVerificationResult.Otp(
                                OtpScheme.ProfileVerification.Phone(OtpScheme.SessionKey.UserId(uid))
                            )
                        }
                    )
                }
            }
        }

        // Change is reached from the Application stage's edit action, so it records Application as
        // the stage to return to; resend below records Status.
        onEach(intent0(ViewIntents::change)) {
            transitionTo { state, _ ->
                state.copy(
                    stage = ViewState.Stage.Changing,
                    previousStage = ViewState.PreviousStage.Application
                )
            }
            // The form is fetched again on every entry to Changing.
            action { _, _, _ ->
                fetchForm()
            }

        }

        // Form state lives in ViewState.formState: the first lambda writes it, the second reads it
        // and the third handles the submit result.
        configureFormActions<SubmitEditCredentialResult>(
            { state, formState -> state.copy(formState = formState) },
            { state -> state.formState },
            { result ->
                // Further requirements lead to confirmation, otherwise the application is already sent
                if (result.requirements.isNotEmpty()) {
                    emitResult(CredentialsVerificationResult.Confirm)
                } else {
                    sendViewEvent(Snackbar(R.string.applicationSent.resRef()))
                    profileModel.fetchVerification.start()
                    navigateBack()
                }
            },
        )

        // Only the first returned entry is kept, so an empty result sets editRequestInfo to null.
        onEach(profileModel.editRequestInfo(type.infoRequestValue)) {
            transitionTo { state, result ->
                state.copy(editRequestInfo = result.firstOrNull())
            }
        }

        // Resend is offered from the Status stage's content, so back from the form returns to
        // Status.
        onEach(intent0(ViewIntents::resend)) {
            transitionTo { state, _ ->
                state.copy(
                    stage = ViewState.Stage.Changing,
                    previousStage = ViewState.PreviousStage.Status
                )
            }
            action { _, _, _ ->
                fetchForm()
            }
        }

        // Support is handed to the mediator, and no state changes here.
        onEach(intent0(ViewIntents::contactSupport)) {
            action { _, _, _ ->
                actionsMediator.accept(UiMessage.Action.Support)
            }
        }

        // A uid that does not parse as a Long leaves the state as it is, keeping any uid already
        // stored.
        onEach(profileModel.uid) {
            transitionTo { state, value ->
                value.toLongOrNull()
                    ?.let { uid ->
                        state.copy(uid = uid)
                    }
                    ?: state
            }
        }
    }

    // Reads the uid from the current state value and runs block with it; with no uid it shows an
    // error snackbar and returns null. Because block must return a non-null T, a null result means
    // only that the uid was missing.
    private inline fun <T : Any> withUidOrShowError(
        crossinline block: (uid: Long) -> T,
    ): T? {
        return stateFlow.value.uid
            ?.let { uid -> block(uid) }
            ?: run {
                sendViewEvent(Snackbar(R.string.error.resRef(), isError = true))
                null
            }
    }
}
