/*
 * Turns the requirements from an edit-credential response into the confirmation stages the user
 * has to pass.
 */
package com.garmetor.common.feature.profile.data.mapper

import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.profile.data.entity.EditCredentialRequirements
import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.common.feature.profile.domain.entity.EditCredentialConfirmationStage
import com.garmetor.common.feature.profile.domain.entity.SubmitEditCredentialResult

/**
 * This order sets the order of Documents.documents. Only types whose value appears in needDocs are
 * kept.
 */
private val credentialEditDocTypes =
  listOf(
    UploadType.CredentialEdit.ChangeEmail(),
    UploadType.CredentialEdit.ChangePhoneNumber(),
    UploadType.CredentialEdit.ChangePhoneNumberContract(),
  )

/**
 * Verification is added only when needVerification is true, so null or false adds none. Documents
 * is added only when needDocs is non-empty. For example, needVerification true and needDocs
 * holding only the phone-number type's value give [Verification, Documents([ChangePhoneNumber])],
 * and both absent give an empty list.
 */
fun EditCredentialRequirements.toDomainModel(type: CredentialVerificationType): SubmitEditCredentialResult {
  return SubmitEditCredentialResult(
    type = type,
    requirements = listOfNotNull(
      needVerification?.takeIf { it }?.let { EditCredentialConfirmationStage.Verification },
      needDocs?.takeIf { it.isNotEmpty() }?.let { docs ->
        EditCredentialConfirmationStage.Documents(
          documents = credentialEditDocTypes.filter { it.value in docs },
        )
      },
    ),
  )
}
