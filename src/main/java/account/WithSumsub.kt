/*
 * VerificationStatus variant with one combined status, which Verification.isFullyVerified checks
 * for approval.
 */
package account

internal data class WithSumsub(val status: ContentLoadStatus) : VerificationStatus
