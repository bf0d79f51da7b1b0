/*
 * Groups per-step verification statuses and derives full verification from the email, phone and
 * personal checks.
 */
package account

import cache.model.UrlPath

internal data class Verification(
    val emailStatus: ContentLoadStatus,
    val phoneStatus: ContentLoadStatus,
    val riskAcceptanceStatus: ContentLoadStatus,
    val personal: VerificationStatus,
    val euQuestionnaireStatus: ContentLoadStatus,
    val swapFreeStatus: ContentLoadStatus?,
    val politicallyExposedPersonStatus: ContentLoadStatus?,
    val partnerChangeStatus: ContentLoadStatus?,
    val swapFreeTermsUrl: UrlPath?,
    val isFinancialAltAuthEnabled: Boolean
) {

    /**
     * Computed once at construction; WithSumsub needs its one status ApprovedStatus, while
     * WithoutSumsub needs both address and identity approved. The risk, EU and optional statuses
     * are ignored.
     */
    val isFullyVerified: Boolean = emailStatus is ApprovedStatus && phoneStatus is ApprovedStatus && when (personal) {
        is WithSumsub -> personal.status is ApprovedStatus
        is WithoutSumsub -> personal.address is ApprovedStatus && personal.identity is ApprovedStatus
    }
}
