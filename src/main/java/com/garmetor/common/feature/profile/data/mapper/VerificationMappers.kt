package com.garmetor.common.feature.profile.data.mapper

import com.garmetor.common.feature.auth.data.entity.UploadDocumentInfoResponse
import com.garmetor.common.feature.auth.data.entity.VerificationAltAuthResponse
import com.garmetor.common.feature.auth.data.entity.VerificationModel
import com.garmetor.common.feature.profile.data.entity.EuQuestionnaireResponse
import com.garmetor.common.feature.profile.domain.entity.Document
import com.garmetor.common.feature.profile.domain.entity.EditRequestInfo
import com.garmetor.common.feature.profile.domain.entity.FinancialAltAuth
import com.garmetor.common.feature.profile.domain.entity.SubmitEuQuestionnaireResult
import com.garmetor.common.feature.profile.domain.entity.UploadDocumentInfo
import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.core.domain.entity.UrlPath
import java.time.LocalDate

/**
 * Branch order matters: a pending document ("process") is checked before the addressStatus flag,
 * so a resubmission shows InProcess even when the address is already verified. "rejected" applies
 * only when the flag is false.
 */
private fun VerificationModel.extractAddressVerificationStatus() = when {
    addressDocs == "process" -> Verification.Status.InProcess(addressDate)
    addressStatus -> Verification.Status.Verified(addressDate)
    addressDocs == "rejected" -> Verification.Status.Rejected(addressDate)
    else -> Verification.Status.NotSent
}

/**
 * Uses the same precedence as the address check: pending docs, then the verified flag, then
 * rejected, otherwise NotSent.
 */
private fun VerificationModel.extractIdentityVerificationStatus() = when {
    nameDocs == "process" -> Verification.Status.InProcess(nameDate)
    nameStatus -> Verification.Status.Verified(nameDate)
    nameDocs == "rejected" -> Verification.Status.Rejected(nameDate)
    else -> Verification.Status.NotSent
}

/**
 * With Sumsub, only sumsubStatus is read and no date is available, so Verified carries null.
 * Address and identity documents are ignored in that case.
 */
private fun VerificationModel.extractSumsubVerification() = when {
    isSumsub -> Verification.PersonalVerification.WithSumsub(
        status = if(sumsubStatus) Verification.Status.Verified(null) else Verification.Status.NotSent
    )
    else -> Verification.PersonalVerification.WithoutSumsub(
        address = extractAddressVerificationStatus(),
        identity = extractIdentityVerificationStatus()
    )
}

private fun VerificationModel.extractPhoneVerificationStatus() = when {
    // Either of the two phone-change document fields being "process" is enough for InProcess, and
    // the same holds for "rejected".
    changePhoneDocs == "process" || changePhoneContractDocs == "process" -> Verification.Status.InProcess(phoneDate)
    phoneStatus -> Verification.Status.Verified(phoneDate)
    changePhoneDocs == "rejected" || changePhoneContractDocs == "rejected" -> Verification.Status.Rejected(phoneDate)
    else -> Verification.Status.NotSent
}

/**
 * Gives the string sent to the network for each Document. The when is exhaustive over Document, so
 * adding a document type forces a new branch here.
 */
val Document.networkGetValue
    get() = when(this) {
        Document.RiskAcceptance -> "risk-acceptance"
    }

/**
 * Status here depends only on the string. A null or unrecognised value, e.g. "approved", gives
 * NotSent whatever sendDate holds.
 */
private fun mapToDocumentReviewStatus(networkValue: String?, sendDate: LocalDate?) = when(networkValue) {
    "verified" -> Verification.Status.Verified(sendDate)
    "process" -> Verification.Status.InProcess(sendDate)
    "rejected" -> Verification.Status.Rejected(sendDate)
    else -> Verification.Status.NotSent
}

/**
 * Returns null when the account is not swap-free, or when swapFreeStatus is neither "no" nor
 * "unknown", which leaves the field empty in the domain model.
 */
private fun VerificationModel.extractIslamicAccountStatus() : Verification.Status? =
    if(isSwapFree) {
        when(swapFreeStatus) {
            "no" -> Verification.Status.Verified(swapFreeDate)
            "unknown" -> Verification.Status.NotSent
            else -> null
        }
    }
    else null

private fun VerificationModel.extractPoliticallyExposedPersonStatus(): Verification.Status? {
    // A null flag means no status at all. When the flag is true it outranks the document state,
    // which is the reverse of the address and identity order.
    val exposedPerson = politicallyExposedPerson ?: return null
    return when {
        exposedPerson -> Verification.Status.Verified(politicallyPersonDate)
        politicallyExposedPersonDocs == "process" -> Verification.Status.InProcess(politicallyPersonDate)
        politicallyExposedPersonDocs == "rejected" -> Verification.Status.Rejected(politicallyPersonDate)
        else -> Verification.Status.NotSent
    }
}

private fun VerificationModel.extractEuQuestionnaireStatus() = when {
    questionnaireFilled -> Verification.Status.Verified(questionnaireEuDate)
    else -> Verification.Status.NotSent
}

/**
 * Statuses are read from partnerChangeStatus first, and the dates come from partnerChangeDate.
 */
private fun VerificationModel.extractPartnerChangeStatus(): Verification.Status? =
    when(partnerChangeStatus) {
        "rejected" -> {
            Verification.Status.Rejected(partnerChangeDate)
        }
        "process" -> {
            Verification.Status.InProcess(partnerChangeDate)
        }
        "approved" -> {
            Verification.Status.Verified(partnerChangeDate)
        }
        else -> {
            // For any other status, NotSent is returned only when canChangePartner is exactly
            // true; false or null gives null.
            if (canChangePartner == true)
            Verification.Status.NotSent
            else null
        }
    }

/**
 * The islamic, politically exposed person and partner-change fields may be null because their
 * extractors can return null. The terms URL is wrapped only when present.
 */
fun VerificationModel.toDomainModel() = Verification(
    emailStatus = extractEmailVerificationStatus(),
    phoneStatus = extractPhoneVerificationStatus(),
    riskAcceptanceStatus = mapToDocumentReviewStatus(riskAcceptanceDocs, riskAcceptanceDate),
    personal = extractSumsubVerification(),
    euQuestionnaireStatus = extractEuQuestionnaireStatus(),
    islamicAccountStatus = extractIslamicAccountStatus(),
    politicallyExposedPersonStatus = extractPoliticallyExposedPersonStatus(),
    partnerChangeStatus = extractPartnerChangeStatus(),
    islamicAccountTermsUrl = swapFreeAccountsTermsUrl?.let(::UrlPath),
    isFinancialAltAuthEnabled = isAltAuthEnabledForTransactions
)

private fun VerificationModel.extractEmailVerificationStatus() = when {
    changeEmailDocs == "process" -> Verification.Status.InProcess(emailDate)
    emailStatus -> Verification.Status.Verified(emailDate)
    changeEmailDocs == "rejected" -> Verification.Status.Rejected(emailDate)
    else -> Verification.Status.NotSent
}

/**
 * Hints are positional: index 0 is the title, 1 is the form text, and 2 supplies both the button
 * text and the link. A list with fewer than three entries, or a null content or link, throws.
 */
fun UploadDocumentInfoResponse.toDomainModel(document: Document) = when(document) {
    Document.RiskAcceptance -> {
        UploadDocumentInfo.RiskAcceptance(
            title = hint.getOrNull(0)?.content ?: error("missed title hint"),
            downloadFormHint = hint.getOrNull(1)?.content ?: error("missed download form text hint"),
            downloadFormButtonText = hint.getOrNull(2)?.content  ?: error("missed download form button hint"),
            downloadFormUrl = hint.getOrNull(2)?.link?.let(::UrlPath)  ?: error("download form url is null"),
        )
    }
}

/**
 * "STEP" needs a non-null step, and any code other than "STEP" or "RESULT" throws.
 */
fun EuQuestionnaireResponse.toDomainModel() = when(code) {
    "STEP" -> SubmitEuQuestionnaireResult.NextStep(step ?: error("next step is null"))
    "RESULT" -> SubmitEuQuestionnaireResult.Success
    else -> error("unknown response code $code")
}

/**
 * Maps each entry one-to-one and keeps list order. oldValue stays null when the response omits it.
 */
fun InfoRequestEditResponse.toDomainModel() = result.map { singleInfo ->
    EditRequestInfo(
        name = singleInfo.name,
        value = singleInfo.value.asString(),
        oldValue = singleInfo.oldValue?.asString(),
    )
}

/**
 * For example, an activeOtpType of "sms" with available types "push" and "totp" gives a null
 * selectedMethod. The methods list keeps the order of availabilityList.
 */
fun VerificationAltAuthResponse.toDomainModel(): FinancialAltAuth {
    val result = result
    return FinancialAltAuth(
        title = result.title,
        // The active method counts only if it is among the available ones
        selectedMethod = result.activeOtpType.takeIf { activeOtpType ->
            result.availabilityList.any { it.type == activeOtpType }
        }?.let(FinancialAltAuth.Method::Id),
        methods = result.availabilityList.map { method ->
            FinancialAltAuth.Method(
                id = FinancialAltAuth.Method.Id(method.type),
                name = method.name,
            )
        }
    )
}
