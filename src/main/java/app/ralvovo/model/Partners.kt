/*
 * Holds partner and referral lists with a currency and optional total counts.
 */
package app.ralvovo.model

data class Partners(
    val currency: String,
    val partners: List<Partner>,
    val referrals: ArrayList<Referrals>,
    val partnerTotalCount: Int?,
    val referralsTotalCount: Int?
)
