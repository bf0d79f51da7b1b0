/*
 * Groups a referral program's terms, referrals, optional statistics, conditions and requirement
 * flags.
 */
package app.competition

data class ReferralProgram(
    val promotionalTerms: PromotionalTerms,
    val referrals: ArrayList<Any>,
    val generalStatistics: GeneralStatistics?,
    val conditions: ArrayList<Any>,
    val needPartnershipAgreement: Boolean,
    val needDeposit: Boolean?
)
