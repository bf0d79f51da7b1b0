package app.competition

/**
 * Data class for current anniversary challenge.
 */
data class AnniversaryChallengeCurrent(
    val weekChallenge: Challenge,
    val monthChallenge: Challenge,
    val yearChallenge: Challenge
)
