/*
 * A view model that runs the email or phone verification screen as a state machine with three
 * stages: Application, Status and Changing. The starting stage comes from the verification status
 * passed in. An in-process or rejected status also starts a fetch of edit request info, and the
 * first entry of that info is kept in state. Intents switch stages, load the edit form, emit an
 * OTP or Confirm result, or leave the screen. The user and uid flows keep the shown credential and
 * the numeric uid in state, and the uid is needed before an OTP result can be emitted.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.credential.verification

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.profile.domain.ProfileModel
import com.garmetor.jaldalia.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.common.feature.profile.domain.entity.SubmitEditCredentialResult
import com.garmetor.jaldalia.feature.profile.domain.entity.Verification
import com.garmetor.uikit.event.Snackbar
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.resources.resRef

@ViewModel(
    scope = ProfileScope::class,
)
@Stable
class CredentialVerificationViewModel @Inject constructor(
    private val profileModel: ProfileModel,
    private val actionsMediator: UiActionsMediator,
    @Assisted private val type: CredentialVerificationType,
    @Assisted private val status: Verification.Status,
) : FormViewModel<ViewState, ViewIntents, CredentialsVerificationResult>(
    when (type) {
        /**
         * The credential type picks which form generator the base FormViewModel uses for the edit
         * form loaded in the Changing stage.
         */
        CredentialVerificationType.Email -> profileModel.editEmailFormGenerator
        CredentialVerificationType.PhoneNumber -> profileModel.editPhoneNumberFormGenerator
    }
) {
    override fun buildMachine(): Machine<ViewState> = machine {
        // Verified and NotSent open the Application stage; InProcess and Rejected open the Status
        // stage.
        initial = ViewState(
            type = type,
            currentStatus = status,
            stage = when (status) {
                is Verification.Status.Verified,
                is Verification.Status.NotSent,
                -> ViewState.Stage.Application

                is Verification.Status.InProcess,
                is Verification.Status.Rejected,
                -> ViewState.Stage.Status
            }
        ) to {
            // Only the two statuses that open on the Status stage start the info request. Its
            // results reach state through the editRequestInfo flow further down.
            when (status) {
                is Verification.Status.Verified,
                is Verification.Status.NotSent,
                -> Unit

                is Verification.Status.InProcess,
                is Verification.Status.Rejected,
                -> profileModel.fetchInfoRequest.start(type.infoRequestValue)
            }
        }

        // While Changing, back returns to the stage recorded in previousStage instead of leaving;
        // in Application or Status the stage is kept as it is.
        onEach(intent0(ViewIntents::navigateBack)) {
            transitionTo { state, _ ->
                state.copy(
                    stage = when (state.stage) {
                        ViewState.Stage.Application, ViewState.Stage.Status -> state.stage
                        ViewState.Stage.Changing -> if (state.previousStage == ViewState.PreviousStage.Application) {
                            ViewState.Stage.Application
                        }
                        else {
                            ViewState.Stage.Status
                        }
                    }
                )
            }
            // The screen is left only when the stage checked here is Application or Status.
            action { state, _, _ ->
                when (state.stage) {
                    ViewState.Stage.Application,
                    ViewState.Stage.Status -> {
                        navigateBack()
                    }

                    ViewState.Stage.Changing -> Unit
                }
            }
        }

        onEach(profileModel.user) {
            transitionTo { state, user ->
                state.copy(
                    email = when (type) {
                        CredentialVerificationType.Email -> user.email
                        // The email field also holds the phone number for the PhoneNumber type,
                        // and a null phone is stored as an empty string.
                        CredentialVerificationType.PhoneNumber -> user.phone.orEmpty()
                    }
                )
            }
        }

        // Verifying needs a known uid. Without one, the user sees an error snackbar and no result
        // is emitted.
        onEach(intent0(ViewIntents::verify)) {
            action { _, _, _ ->
                withUidOrShowError { uid ->
                    val userId = OtpScheme.SessionKey.UserId(uid = uid)

                    emitResult(
                        CredentialsVerificationResult.Otp(
                            verification = when (type) {
                                CredentialVerificationType.Email -> OtpScheme.ProfileVerification.Email(
                                    id = userId,
                                )
                                CredentialVerificationType.PhoneNumber -> OtpScheme.ProfileVerification.Phone(id = userId)
                            },
                        )
                    )
                }
            }
        }

        // Change and resend both enter Changing but record different previous stages. Back
        // therefore returns from change to Application and from resend to Status.
        onEach(intent0(ViewIntents::change)) {
            transitionTo { state, _ ->
                state.copy(
                    stage = ViewState.Stage.Changing,
                    previousStage = ViewState.PreviousStage.Application,
                )
            }
            action { _, _, _ -> fetchForm() }
        }

        // The first two lambdas store and read the form load state inside ViewState; the third
        // handles a successful form submission.
        configureFormActions(
            { state: ViewState, formState: ContentLoadState -> state.copy(formState = formState) },
            { state: ViewState -> state.formState },
            { result: SubmitEditCredentialResult ->
                if (result.requirements.isNotEmpty()) {
                    // Non-empty requirements mean the edit needs further confirmation, so the
                    // caller gets Confirm instead of the screen closing.
                    emitResult(CredentialsVerificationResult.Confirm)
                } else {
                    sendViewEvent(Snackbar(resRef(R.string.applicationSent)))
                    // After the application is sent, verification data is refetched before leaving
                    // so the status shown elsewhere is current.
                    profileModel.fetchVerification.start()
                    navigateBack()
                }
            },
        )

        // Only the first request is kept, and an empty list sets editRequestInfo to null.
        onEach(profileModel.editRequestInfo(type.infoRequestValue)) {
            transitionTo { state, requests ->
                state.copy(editRequestInfo = requests.firstOrNull())
            }
        }

        onEach(intent0(ViewIntents::resend)) {
            transitionTo { state, _ ->
                state.copy(
                    stage = ViewState.Stage.Changing,
                    previousStage = ViewState.PreviousStage.Status,
                )
            }
            action { _, _, _ -> fetchForm() }
        }

        onEach(intent0(ViewIntents::contactSupport)) {
            action { _, _, _ -> actionsMediator.accept(UiMessage.Action.Support) }
        }

        // For example, "42" stores 42L, while "abc" leaves the earlier uid unchanged, which stays
        // null if no numeric value has arrived yet.
        onEach(profileModel.uid) {
            transitionTo { state, uid ->
                // Keep the previous uid when the new value is not a number
                uid.toLongOrNull()?.let { parsedUid -> state.copy(uid = parsedUid) } ?: state
            }
        }
    }

    // Runs [block] with the current user id, or shows an error snackbar and returns null when it is unknown
    private inline fun <R> withUidOrShowError(block: (uid: Long) -> R): R? {
        // Reads the uid from the current state snapshot, so it is null until the uid flow has
        // delivered a numeric value.
        val uid = stateFlow.value.uid
        return if (uid == null) {
            sendViewEvent(Snackbar(resRef(R.string.error), isError = true))
            null
        } else {
            block(uid)
        }
    }
}
