/*
 * Holds contest data and contest-details data, each paired with its own MenuMarker state so the
 * two can load separately; toString labels the class ViewState.
 */
package app.contest5

import app.competition.NewYear
import app.competition.NewYearDetails
import app.menu.MenuMarker

data class ContestViewState(
    val contestLoadState: MenuMarker,
    val contest: NewYear?,
    val detailsLoadState: MenuMarker,
    val details: NewYearDetails?,
) {
    override fun toString(): String =
        "ViewState(contestLoadState=$contestLoadState, contest=$contest, detailsLoadState=$detailsLoadState, details=$details)"
}
