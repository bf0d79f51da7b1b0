/*
 * Runs the confirmation flow that follows an email or phone credential edit, driven by the stage
 * list that profileModel.activeEditCredentialConfirmation emits. On each emission the first stage
 * decides what happens: an empty list ends the flow, an Otp or Verification stage emits a Confirm
 * result carrying an OTP scheme, and a Documents stage stores the required uploads in
 * requiredDocs. Two flows derived from requiredDocs then watch the matching uploaders: one drops
 * the stage once every upload succeeds, the other drives the upload button. The uploadDocuments
 * intent starts the required uploaders, and postDetach clears their picked files.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.credential.editconfirmation

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.filepicker.FileUploader
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.core.translations.R
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.profile.domain.ProfileModel
import com.garmetor.jaldalia.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.common.feature.profile.domain.entity.EditCredentialConfirmationStage
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import me.tatarka.inject.annotations.Inject
import okhttp3.internal.toLongOrDefault
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.successResults
import ru.evlarex.resources.resRef

@ViewModel(ProfileScope::class)
@Stable
class CredentialEditConfirmationViewModel @Inject constructor(
    uploaderFactory: (UploadType, CoroutineScope) -> FileUploader,
    private val profileModel: ProfileModel,
) : BaseViewModel<ViewState, ViewIntents, CredentialsConfirmationResult>() {

    /**
     * Empty until a Documents stage arrives; each new value makes both flatMapLatest flows below
     * drop their old combine and build a new one over the new document list.
     */
    private val requiredDocs = MutableStateFlow<List<UploadType.CredentialEdit>>(emptyList())

    /**
     * Each uploader is created with viewModelScope, so its jobs share the view model's lifetime;
     * the when branches below pick one uploader per document kind.
     */
    val emailUploader = uploaderFactory(UploadType.CredentialEdit.ChangeEmail(), viewModelScope)
    val phoneUploader = uploaderFactory(UploadType.CredentialEdit.ChangePhoneNumber(), viewModelScope)
    val phoneContractUploader = uploaderFactory(UploadType.CredentialEdit.ChangePhoneNumberContract(), viewModelScope)

    override val keepStateOnDetach: Boolean = true

    override fun buildMachine(): Machine<ViewState> = machine {

        initial = ViewState() to null

        // Clears the pending confirmation in profileModel before leaving, so the stage list is not
        // left half processed.
        on(ViewIntents::navigateBack) {
            action { _, _, _ ->
                profileModel.resetEditCredentialConfirmation()
                navigateBack()
            }
        }

        on(
            profileModel.activeEditCredentialConfirmation
        ) {
            // The upload area is shown only when the first stage is Documents, e.g. stages
            // [Documents, Otp] give true and [Otp] or an empty list give false.
            transitionTo { state, enc ->
                val firstStage = enc.stages.firstOrNull()
                state.copy(
                    type = enc.type,
                    showFileUploading = firstStage is EditCredentialConfirmationStage.Documents,
                )
            }
            action { _, _, enc ->
                when (val stage = enc.stages.firstOrNull()) {
                    // No stage left means every step is done: show the application-sent snackbar,
                    // refresh verification, reset the confirmation and close with Cancel.
                    null -> {
                        sendViewEvent(Snackbar(R.string.applicationSent.resRef()))
                        profileModel.fetchVerification.start()
                        profileModel.resetEditCredentialConfirmation()
                        emitResult(CredentialsConfirmationResult.Cancel)
                    }
                    is EditCredentialConfirmationStage.Otp -> {
                        emitResult(
                            CredentialsConfirmationResult.Confirm(
                                when (enc.type) {
                                    CredentialVerificationType.Email -> OtpScheme.UserDataChanging.Confirmation.Email()
                                    CredentialVerificationType.PhoneNumber -> OtpScheme.UserDataChanging.Confirmation.Phone()
                                }
                            )
                        )
                    }
                    is EditCredentialConfirmationStage.Verification -> {
                        // A missing or non-numeric uid falls back to 0 through orEmpty and
                        // toLongOrDefault, e.g. "42" becomes UserId(42) and null or "abc" become
                        // UserId(0); only the email verification scheme uses it.
                        val uid = profileModel.uid.firstOrNull()
                            .orEmpty()
                            .toLongOrDefault(0)
                            .let(OtpScheme.SessionKey::UserId)
                        emitResult(
                            CredentialsConfirmationResult.Confirm(
                                when (enc.type) {
                                    CredentialVerificationType.Email -> OtpScheme.UserDataChanging.Verification.Email(userId = uid)
                                    CredentialVerificationType.PhoneNumber -> OtpScheme.UserDataChanging.Verification.Phone()
                                }
                            )
                        )
                    }
                    is EditCredentialConfirmationStage.Documents -> {
                        // Only stores the list; the flows below react to it, and the stage is
                        // removed later by the upload success handler.
                        requiredDocs.value = stage.documents
                    }
                }
            }
        }

        // Fires once every required document upload has succeeded
        on(
            requiredDocs
                .flatMapLatest { docs ->
                    combine(
                        docs.map {
                            // combine emits only after every listed flow has emitted at least
                            // once, so with two required documents one finished upload is not
                            // enough.
                            when (it) {
                                is UploadType.CredentialEdit.ChangeEmail -> emailUploader.upload.jobFlow
                                    .successResults(false)

                                is UploadType.CredentialEdit.ChangePhoneNumber -> phoneUploader.upload.jobFlow
                                    .successResults(false)

                                is UploadType.CredentialEdit.ChangePhoneNumberContract -> phoneContractUploader.upload.jobFlow
                                    .successResults(false)
                            }
                        }
                    ) {}
                }
        ) {
            // Drops the finished Documents stage from profileModel so the remaining stages can be
            // handled by the stage handler above.
            action { _, _, _ ->
                profileModel.removeEditCredentialConfirmationFirstStage()
            }
        }

        on(
            requiredDocs.flatMapLatest { docs ->
                combine(
                    docs.map {
                        when (it) {
                            is UploadType.CredentialEdit.ChangeEmail -> emailUploader.state
                            is UploadType.CredentialEdit.ChangePhoneNumber -> phoneUploader.state
                            is UploadType.CredentialEdit.ChangePhoneNumberContract -> phoneContractUploader.state
                        }
                    }
                ) {
                    // Pair of (any uploader loading, all uploaders have files). A single uploader
                    // without files keeps the second value false.
                    it.any { state -> state.loading } to it.all { state -> state.files.isNotEmpty() }
                }
            }
        ) {
            // Example: two required documents, one with files and one still without, while one
            // upload is loading, give uploadButtonEnabled false and uploadButtonLoading true.
            transitionTo { state, (anyLoading, allHaveFiles) ->
                state.copy(
                    uploadButtonEnabled = allHaveFiles,
                    uploadButtonLoading = anyLoading,
                )
            }
        }

        on(ViewIntents::uploadDocuments) {
            // Only uploaders named in requiredDocs are started; the others stay idle even if they
            // hold files.
            action { _, _, _ ->
                requiredDocs.value
                    .forEach {
                        when (it) {
                            is UploadType.CredentialEdit.ChangeEmail -> emailUploader.upload.start()
                            is UploadType.CredentialEdit.ChangePhoneNumber -> phoneUploader.upload.start()
                            is UploadType.CredentialEdit.ChangePhoneNumberContract -> phoneContractUploader.upload.start()
                        }
                    }
            }
        }
    }

    /**
     * Clears files on all three uploaders, whether or not the current stage required them.
     */
    override fun postDetach() {
        emailUploader.clearFiles()
        phoneUploader.clearFiles()
        phoneContractUploader.clearFiles()
    }
}
