/*
 * Holds one anniversary challenge: its length, nullable values for the trading, deposit and
 * referral tasks, social network tasks and points, and a list of subscribes.
 */
package app.competition

data class AnniversaryChallenge(
    val length: Int,
    val trading: TaskValue?,
    val userDeposit250: TaskValue?,
    val userDeposit500: TaskValue?,
    val referralDeposit250: TaskValue?,
    val referralDeposit500: TaskValue?,
    val tradingReferral: TaskValue?,
    val socialNetworkPoints: Int?,
    val subscribes: ArrayList<Any>,
    val installingApplication: InstallingApplicationTask?,
    val publishingPost: SocialNetworkTask?,
    val reelPublication: SocialNetworkTask?
)
