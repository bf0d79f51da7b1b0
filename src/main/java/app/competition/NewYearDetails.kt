/*
 * Gathers a promo URL, lot numbers with pagination info, an optional current prize, the contest
 * state and wins, with log text built by hand.
 */
package app.competition

import app.pagination.PaginationInfo
import cache.model.UrlPath

data class NewYearDetails(
    val promoUrl: UrlPath,
    val numbers: List<LotNumber>,
    val pagination: PaginationInfo,
    val currentPrize: CurrentPrize?,
    val contestState: ActivityStatus,
    val wins: List<Win>
) {
    override fun toString(): String {
        // Renders promoUrl through its own toString before the fields are joined.
        val urlPath = promoUrl.toString()

        return "NewYearDetails(" +
            "promoUrl=${urlPath}, " +
            "numbers=$numbers, " +
            "pagination=$pagination, " +
            "currentPrize=$currentPrize, " +
            "contestState=$contestState, " +
            "wins=$wins" +
            ")"
    }
}
