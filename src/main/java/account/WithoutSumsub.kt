/*
 * VerificationStatus variant with separate address and identity statuses, both of which must be
 * approved.
 */
package account

internal data class WithoutSumsub(
    val address: ContentLoadStatus,
    val identity: ContentLoadStatus
) : VerificationStatus
