/*
 * Full program data: terms, referrals, optional statistics, conditions, and agreement and deposit
 * requirement flags.
 */
package app.referral

data class ReferralProgram(
    val promotionalTerms: PromotionalTerms,
    val referrals: ArrayList<Referral>,
    val generalStatistics: GeneralStatistics?,
    val conditions: ArrayList<Any?>,
    val needPartnershipAgreement: Boolean,
    val needDeposit: Boolean?
)
