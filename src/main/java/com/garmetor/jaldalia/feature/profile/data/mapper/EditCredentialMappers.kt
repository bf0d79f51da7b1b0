package com.garmetor.jaldalia.feature.profile.data.mapper

import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.jaldalia.feature.profile.data.entity.EditCredentialRequirements
import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.common.feature.profile.domain.entity.EditCredentialConfirmationStage
import com.garmetor.common.feature.profile.domain.entity.SubmitEditCredentialResult

// --- Configuration ---

private val credentialEditDocTypes: List<UploadType.CredentialEdit> = listOf(
    UploadType.CredentialEdit.ChangeEmail(),
    UploadType.CredentialEdit.ChangePhoneNumber(),
    UploadType.CredentialEdit.ChangePhoneNumberContract()
)

// --- Mappers Implementation ---

/**
 * Transforms the raw API [EditCredentialRequirements] requirements into a
 * [SubmitEditCredentialResult] model listing the required confirmation stages.
 *
 * @param type The type of credential being edited.
 * @return The mapped result containing the confirmation stages and the credential type.
 */
internal fun EditCredentialRequirements.toDomainModel(
    type: CredentialVerificationType
): SubmitEditCredentialResult {
    // Stages always come out in this order: Otp, Verification, Documents. A null or false flag, or
    // a null or empty needDocs, leaves its stage out, so the list may be empty.
    val stages = listOfNotNull(
        needOtp?.takeIf { it }?.let { EditCredentialConfirmationStage.Otp },
        needVerification?.takeIf { it }?.let { EditCredentialConfirmationStage.Verification },
        needDocs?.takeIf { it.isNotEmpty() }?.let { docRequirements ->
            EditCredentialConfirmationStage.Documents(
                credentialEditDocTypes.filter {
                    // Only document types listed in credentialEditDocTypes are kept, in that
                    // list's order. Unknown values in needDocs are ignored. If none match,
                    // Documents still appears but with an empty list.
                    it.value in docRequirements
                }
            )
        }
    )

    return SubmitEditCredentialResult(
        stages,
        type
    )
}
