/*
 * Converts a NewYearContestResponse into NewYearDetails by copying the url and mapping the lot
 * numbers, pagination, optional current prize, contest state and wins in constructor order.
 */
package contest.mapper

import com.garmetor.jaldalia.feature.more.data.entity.NewYearContestResponse
import app.competition.LotNumber
import app.competition.ActivityStatus
import app.competition.NewYearDetails
import app.competition.Win
import mapping.toContestPaginationMapper

object NewYearContestMapper {
    fun toContest(response: NewYearContestResponse): NewYearDetails = NewYearDetails(
        response.newYearUrl,
        response.data.mapNotNull { number ->
            number.date?.let {
                LotNumber(
                    number.id,
                    number.value,
                    number.account,
                    it,
                    number.closedLots,
                    number.requiredLots,
                    number.isLots,
                    number.isDeactivated
                )
            }
        },
        response.pagination.toContestPaginationMapper(),
        response.currentPrize?.toPrizeMapper(),
        if (response.contestState == "completed") {
            ActivityStatus.Completed
        } else {
            ActivityStatus.Active
        },
        response.wins.map {
            Win(
                it.ticketId,
                it.ticketValue,
                it.prizeTitle
            )
        }
    )
}
