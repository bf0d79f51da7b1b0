package app.competition

/**
 * Data class for best of the best details.
 */
data class BestOfTheBestDetails(
    val participants: List<Participant>,
    val ratingPagination: ChatLoadState,
    val info: ContestInfo,
    val myRating: MyRating?,
    val participatesFollowingCompetition: Boolean?
)
