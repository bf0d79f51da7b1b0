package app.competition

import java.time.LocalDateTime
import java.util.ArrayList

/**
 * Data class for challenge.
 */
data class Challenge(
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
    val points: Int,
    val depositPoints: Int,
    val tradingPoints: Int,
    val referralPoints: Int,
    val currentRating: ArrayList<ChallengeUser?>,
    val meRatingPull: List<ChallengeUser?>?,
    val meRating: Int?,
    val prizeList: ArrayList<ChallengePrize?>,
    val numberCurrentPeriod: Int
)
