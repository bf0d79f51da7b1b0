/*
 * A referral block variant wrapping one competition table as its content.
 */
package app.referral

data class Table(
    val content: CompetitionTable
) : ReferralBlock()
