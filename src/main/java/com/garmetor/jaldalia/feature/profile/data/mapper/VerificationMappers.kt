package com.garmetor.jaldalia.feature.profile.data.mapper

import com.garmetor.common.feature.auth.data.entity.UploadDocumentInfoResponse
import com.garmetor.common.feature.auth.data.entity.VerificationModel
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.jaldalia.feature.profile.data.entity.EuQuestionnaireResponse
import com.garmetor.common.feature.profile.domain.entity.Document
import com.garmetor.common.feature.profile.domain.entity.EditRequestInfo
import com.garmetor.common.feature.profile.domain.entity.SubmitEuQuestionnaireResult
import com.garmetor.common.feature.profile.domain.entity.UploadDocumentInfo
import com.garmetor.jaldalia.feature.profile.domain.entity.Verification
import java.time.LocalDate

/**
 * Network value for a document kind. The when is an exhaustive expression, so adding a Document
 * case requires a branch here and in the upload mapper.
 */
val Document.networkGetValue: String
    get() = when (this) {
        Document.RiskAcceptance -> "risk-acceptance"
    }

fun VerificationModel.toDomainModel() = Verification(
    email = extractEmailVerificationStatus(),
    phone = extractPhoneVerificationStatus(),
    riskAcceptance = riskAcceptanceDocs.mapToDocumentReviewStatus(riskAcceptanceDate),
    personalVerification = extractSumsubVerification(),
    euQuestionnaire = extractEuQuestionnaireStatus(),
    islamicAccount = extractIslamicAccountStatus(),
    politicallyExposedPerson = extractPoliticallyExposedPersonStatus(),
    partnerChange = extractPartnerChangeStatus(),
    swapFreeAccountsTermsUrl = swapFreeAccountsTermsUrl?.let(::UrlPath),
)

fun UploadDocumentInfoResponse.toDomainModel(document: Document): UploadDocumentInfo =
    when (document) {
        // Hints are read by position: index 0 is the title, 1 the download text, and 2 supplies
        // both the button text and the download link. Fewer than three hints, or a null link on
        // the third, throws, so hint order is a precondition.
        Document.RiskAcceptance -> UploadDocumentInfo.RiskAcceptance(
            title = (hint.getOrNull(0) ?: error("missed title hint")).content,
            downloadFormTextContent = (hint.getOrNull(1) ?: error("missed download form text hint")).content,
            downloadFormButtonText = (hint.getOrNull(2) ?: error("missed download form button hint")).content,
            downloadDocumentUrl = hint.getOrNull(2)?.link?.let(::UrlPath) ?: error("download form url is null")
        )
    }

/**
 * A "STEP" reply must carry a non-null step. Any code other than "STEP" or "RESULT" throws rather
 * than being ignored.
 */
fun EuQuestionnaireResponse.toDomainModel() = when (code) {
    "STEP" -> SubmitEuQuestionnaireResult.NextStep(step ?: error("next step is null"))
    "RESULT" -> SubmitEuQuestionnaireResult.Success
    else -> error("unknown response code $code")
}

/**
 * Produces one EditRequestInfo per result entry, in the same order. A missing oldValue stays null
 * instead of being parsed.
 */
fun InfoRequestEditResponse.toDomainModel() = result.map {
    EditRequestInfo(it.name, it.value.parseExpectedString(), it.oldValue?.parseExpectedString())
}

/**
 * Branch order sets precedence: a pending change wins over an existing verification. With
 * emailStatus true and changeEmailDocs "process" the result is InProcess, and "rejected" only
 * shows when emailStatus is false.
 */
private fun VerificationModel.extractEmailVerificationStatus(): Verification.Status = when {
    changeEmailDocs == "process" -> Verification.Status.InProcess(emailDate)
    emailStatus -> Verification.Status.Verified(emailDate)
    changeEmailDocs == "rejected" -> Verification.Status.Rejected(emailDate)
    else -> Verification.Status.NotSent
}

private fun VerificationModel.extractPhoneVerificationStatus(): Verification.Status = when {
    // Either phone document field being "process" is enough for InProcess, even if the other is
    // "rejected".
    changePhoneDocs == "process" || changePhoneContractDocs == "process" -> Verification.Status.InProcess(phoneDate)
    phoneStatus -> Verification.Status.Verified(phoneDate)
    changePhoneDocs == "rejected" || changePhoneContractDocs == "rejected" -> Verification.Status.Rejected(phoneDate)
    else -> Verification.Status.NotSent
}

/**
 * The questionnaire has only two outcomes here, with no in-process or rejected state.
 */
private fun VerificationModel.extractEuQuestionnaireStatus(): Verification.Status = when {
    questionnaireFilled -> Verification.Status.Verified(questionnaireEuDate)
    else -> Verification.Status.NotSent
}

private fun VerificationModel.extractIdentityVerificationStatus(): Verification.Status = when {
    nameDocs == "process" -> Verification.Status.InProcess(nameDate)
    nameStatus -> Verification.Status.Verified(nameDate)
    nameDocs == "rejected" -> Verification.Status.Rejected(nameDate)
    else -> Verification.Status.NotSent
}

/**
 * Uses the same process, verified, rejected precedence as the email and identity checks.
 */
private fun VerificationModel.extractAddressVerificationStatus(): Verification.Status = when {
    addressDocs == "process" -> Verification.Status.InProcess(addressDate)
    addressStatus -> Verification.Status.Verified(addressDate)
    addressDocs == "rejected" -> Verification.Status.Rejected(addressDate)
    else -> Verification.Status.NotSent
}

/**
 * The Sumsub path reports a single status with no date. Otherwise address and identity are
 * reported separately.
 */
private fun VerificationModel.extractSumsubVerification() = when {
    isSumsub -> Verification.PersonalVerification.WithSumsub(
        status = when {
            sumsubStatus -> Verification.Status.Verified(null)
            else -> Verification.Status.NotSent
        }
    )
    else -> Verification.PersonalVerification.WithoutSumsub(
        addressStatus = extractAddressVerificationStatus(),
        identityStatus = extractIdentityVerificationStatus(),
    )
}

/**
 * "unknown" gives NotSent only when isSwapFree is true. Any other value, including null, gives
 * null.
 */
private fun VerificationModel.extractIslamicAccountStatus(): Verification.Status? = when (swapFreeStatus) {
    "yes" -> Verification.Status.Verified(swapFreeDate)
    "no" -> Verification.Status.Rejected(swapFreeDate)
    "unknown" -> if (isSwapFree) {
        Verification.Status.NotSent
    } else {
        null
    }
    else -> null
}

/**
 * A true flag gives Verified whatever the document status is. A false flag falls back to the
 * document status, and null gives null.
 */
private fun VerificationModel.extractPoliticallyExposedPersonStatus(): Verification.Status? = when (politicallyExposedPerson) {
    true -> Verification.Status.Verified(politicallyPersonDate)
    false -> when (politicallyExposedPersonDocs) {
        "process" -> Verification.Status.InProcess(politicallyPersonDate)
        "rejected" -> Verification.Status.Rejected(politicallyPersonDate)
        else -> Verification.Status.NotSent
    }
    null -> null
}

/**
 * Explicit statuses are checked first. Otherwise NotSent requires canChangePartner to be exactly
 * true, so a null flag gives null.
 */
private fun VerificationModel.extractPartnerChangeStatus(): Verification.Status? = when (partnerChangeStatus) {
    "approved" -> Verification.Status.Verified(partnerChangeDate)
    "process" -> Verification.Status.InProcess(partnerChangeDate)
    "rejected" -> Verification.Status.Rejected(partnerChangeDate)
    else -> if (canChangePartner == true) {
        Verification.Status.NotSent
    } else {
        null
    }
}

/**
 * Null or unrecognised strings map to NotSent. sendDate is attached unchanged to the other three
 * states.
 */
private fun String?.mapToDocumentReviewStatus(sendDate: LocalDate?) = when (this) {
    "verified" -> Verification.Status.Verified(sendDate)
    "rejected" -> Verification.Status.Rejected(sendDate)
    "process" -> Verification.Status.InProcess(sendDate)
    else -> Verification.Status.NotSent
}
