/*
 * Drives a staged credential-edit confirmation screen by reacting to whichever stage comes first
 * in the profile model's active confirmation. Depending on that stage, it emits a result asking
 * for OTP confirmation or verification, shows the document upload step, or finishes with a
 * snackbar and a Cancel result. A Documents stage stores its list in requiredDocs, and that
 * restarts the flows watching the three uploaders' state and success. A successful upload removes
 * the first stage from the profile model, so the next stage comes from the model. After detach,
 * the files in all three uploaders are cleared.
 */
package com.garmetor.common.feature.profile.ui.screen.credential.editconfirmation

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.filepicker.FileUploader
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.common.feature.profile.domain.entity.EditCredentialConfirmationStage
import com.garmetor.common.feature.profile.ui.screen.credential.editconfirmation.mapper.forceRequired
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.translations.R
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transform
import me.tatarka.inject.annotations.Inject
import okhttp3.internal.toLongOrDefault
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.successResults
import ru.evlarex.resources.resRef

@Stable
@ViewModel(scope = ProfileScope::class)
class CredentialEditConfirmationViewModel @Inject constructor(
    uploaderFactory: (UploadType, CoroutineScope) -> FileUploader,
    private val profileModel: ProfileModel,
) : BaseViewModel<ViewState, ViewIntents, CredentialsConfirmationResult>() {
    /**
     * Holds the documents asked for by the current Documents stage and starts empty. Every flow
     * built on it uses flatMapLatest, so assigning a new list drops the old subscriptions and
     * builds new ones.
     */
    private val requiredDocs = MutableStateFlow<List<UploadType.CredentialEdit>>(emptyList())

    /**
     * Each document type has its own uploader tied to viewModelScope, and the matching uploader is
     * picked by the UploadType subtype.
     */
    val emailUploader = uploaderFactory(UploadType.CredentialEdit.ChangeEmail(), viewModelScope)
    val phoneUploader = uploaderFactory(UploadType.CredentialEdit.ChangePhoneNumber(), viewModelScope)
    val phoneContractUploader =
        uploaderFactory(UploadType.CredentialEdit.ChangePhoneNumberContract(), viewModelScope)

    override val keepStateOnDetach = true
    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState() to null

        // The pending confirmation is cleared in the profile model before navigating back.
        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                profileModel.resetEditCredentialConfirmation()
                navigateBack()
            }
        }

        onEach(profileModel.activeEditCredentialConfirmation) {
            // showFileUploading is true only while the first stage is Documents; for example,
            // stages [Otp, Documents] give false until the Otp stage is removed.
            transitionTo { state, confirmation ->
                state.copy(
                    type = confirmation.type,
                    showFileUploading = confirmation.stages.firstOrNull() is EditCredentialConfirmationStage.Documents,
                )
            }

            action { _, _, confirmation ->
                when (val stage = confirmation.stages.firstOrNull()) {
                    // An empty stage list means every stage is done, so the snackbar is shown,
                    // verification is refetched, the confirmation is reset and Cancel is emitted.
                    null -> {
                        sendViewEvent(Snackbar(R.string.applicationSent.resRef()))

                        profileModel.fetchVerification.start()
                        profileModel.resetEditCredentialConfirmation()
                        emitResult(CredentialsConfirmationResult.Cancel)
                    }

                    is EditCredentialConfirmationStage.Otp -> when (confirmation.type) {
                        CredentialVerificationType.Email -> {
                            emitResult(CredentialsConfirmationResult.Confirm(
                                OtpScheme.UserDataChanging.Confirmation.Email()
                            ))
                        }
                        // For a phone number, the Otp stage is removed here and no result is
                        // emitted.
                        CredentialVerificationType.PhoneNumber -> {
                            profileModel.removeEditCredentialConfirmationFirstStage()
                        }
                    }

                    is EditCredentialConfirmationStage.Verification -> {
                        val uid = profileModel.uid.firstOrNull()
                        // A missing or non-numeric uid becomes user id 0; for example, null
                        // becomes "" and then 0L.
                        val userId = OtpScheme.SessionKey.UserId((uid ?: "").toLongOrDefault(0L))
                        val scheme = when (confirmation.type) {
                            CredentialVerificationType.Email -> OtpScheme.UserDataChanging.Verification.Email(userId)
                            CredentialVerificationType.PhoneNumber -> OtpScheme.UserDataChanging.Verification.Phone()
                        }
                        emitResult(CredentialsConfirmationResult.Confirm(scheme))
                    }

                    is EditCredentialConfirmationStage.Documents -> requiredDocs.value = stage.documents
                }
            }
        }

        // Any success from the email upload job removes the first stage, whatever the required
        // list holds.
        onEach(requiredDocs.flatMapLatest { emailUploader.upload.jobFlow.successResults(false) }) {
            action { _, _, _ -> profileModel.removeEditCredentialConfirmationFirstStage() }
        }

        // If the contract uploader has files, combine waits until both the phone and contract
        // uploads have each succeeded at least once. Otherwise a phone upload success alone
        // removes the stage, and adding or removing contract files switches between the two
        // branches.
        onEach(requiredDocs.flatMapLatest {
            phoneContractUploader.state.mapDistinctChanges { it.files.isNotEmpty() }.flatMapLatest { contractExist ->
                if (contractExist) {
                    combine(
                        phoneUploader.upload.jobFlow.successResults(false),
                        phoneContractUploader.upload.jobFlow.successResults(false),
                    ) { }
                } else {
                    phoneUploader.upload.jobFlow.successResults(false)
                }
            }
        }) {
            action { _, _, _ -> profileModel.removeEditCredentialConfirmationFirstStage() }
        }

        // Each required document is paired with its uploader's state, giving (any loading,
        // submittable). For example, with [ChangePhoneNumber, ChangePhoneNumberContract] and only
        // phone files chosen, the pair can be submitted only if ChangePhoneNumber is
        // forceRequired.
        onEach(requiredDocs.flatMapLatest { docs ->
            combine(*docs.map { doc ->
                val state = when (doc) {
                    is UploadType.CredentialEdit.ChangeEmail -> emailUploader.state
                    is UploadType.CredentialEdit.ChangePhoneNumber -> phoneUploader.state
                    is UploadType.CredentialEdit.ChangePhoneNumberContract -> phoneContractUploader.state
                }
                // Tagging each state emission with its document lets the combine lambda check
                // forceRequired for that document.
                state.transform { emit(doc to it) }
            }.toTypedArray()) { data ->
                // submittable when every document has files, or a force-required document has files
                data.any { it.second.loading } to (
                    data.all { it.second.files.isNotEmpty() } ||
                        data.any { it.first.forceRequired && it.second.files.isNotEmpty() }
                    )
            }
        }) {
            // isLoading is true while any required uploader is loading.
            transitionTo { state, (isLoading, canSubmit) -> state.copy(uploadButtonEnabled = canSubmit, uploadButtonLoading = isLoading) }
        }

        // Starts the upload for every document in the current required list, and the success flows
        // above then remove the Documents stage.
        onEach(intent0(ViewIntents::uploadDocuments)) {
            action { _, _, _ ->
                requiredDocs.value.forEach {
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
     * Selected files are cleared from all three uploaders, whichever documents were required.
     */
    override fun postDetach() {
        emailUploader.clearFiles()
        phoneUploader.clearFiles()
        phoneContractUploader.clearFiles()
    }
}
