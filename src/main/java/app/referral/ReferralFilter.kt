/*
 * Pairs a receive-status choice with a period state used to filter referrals.
 */
package app.referral

data class ReferralFilter(
    val receiveStatus: ReceiveStatus,
    val period: PeriodState
)
