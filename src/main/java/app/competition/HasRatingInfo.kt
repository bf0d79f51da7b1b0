package app.competition

/**
 * Data class to store has rating info.
 */
data class HasRatingInfo(
    override val periodNumber: Int,
    val type: CompetitionPeriod,
    val prizePlaces: PrizePlaces?,
    val myPlaceCutout: CompetitionPlaceInfoList,
    val myRating: Int?
) : PeriodNumbered
