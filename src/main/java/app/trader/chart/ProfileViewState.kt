/*
 * Holds nullable user info and chart config under one shared MenuMarker state; toString prints the
 * class as ViewState.
 */
package app.trader.chart

import account.model.UserAbout
import app.menu.MenuMarker
import chart.model.ChartConfig

data class ProfileViewState(
    val loadState: MenuMarker,
    val userAbout: UserAbout?,
    val chartConfig: ChartConfig?,
) {
    override fun toString(): String =
        "ViewState(loadState=$loadState, userAbout=$userAbout, chartConfig=$chartConfig)"
}
