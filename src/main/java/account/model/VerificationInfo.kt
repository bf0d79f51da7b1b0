/*
 * Collects a user's verification state: a Boolean each for phone, email, personality and address,
 * each paired with a VerificationStatus for its change documents, plus Sumsub flags, cards and
 * swap-free details.
 */
package account.model

import cache.model.Url
import java.time.LocalDate

/**
 * cards is an ArrayList, so its contents can change after construction and alter equality.
 */
data class VerificationInfo(
    val phoneStatus: Boolean,
    val changePhoneDocsStatus: VerificationStatus,
    val changePhoneContractDocsStatus: VerificationStatus,
    val emailStatus: Boolean,
    val changeEmailDocsStatus: VerificationStatus,
    val personalityStatus: Boolean,
    val changePersonalityDocsStatus: VerificationStatus,
    val addressStatus: Boolean,
    val changeAddressDocsStatus: VerificationStatus,
    val questionnaireFilled: Boolean,
    val isSumsub: Boolean,
    val sumsubStatus: Boolean,
    val cards: ArrayList<Card>,
    val hasActiveSwapFreeStatus: Boolean,
    val swapFreeEndDate: LocalDate?,
    val swapFreeAboutLink: Url?
)
