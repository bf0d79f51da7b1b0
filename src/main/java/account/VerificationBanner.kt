/*
 * Pairs a content load status with an AccountSyncTrigger type.
 */
package account

internal data class VerificationBanner(
    val status: ContentLoadStatus,
    val type: AccountSyncTrigger
)
