/*
 * Holds the affiliate transfer info shown on screen, null until loaded.
 */
package app.referral2

import affiliate.AffiliateTransferInfo

internal data class ReferralState(
    val info: AffiliateTransferInfo?,
)
