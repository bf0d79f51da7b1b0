/*
 * Pairs an AnniversaryChallenge with a ChartScreen used as the ScreenComponent viewModel; equality
 * covers both, and toString drops the Screen suffix.
 */
package app.list.filter

import app.navigation9.ScreenComponent
import challenge.AnniversaryChallenge
import chart.ChartScreen

data class AnniversaryPreviousRankingListScreen(
    val challenge: AnniversaryChallenge,
    override val viewModel: ChartScreen
): ZalmeVikSettings, ScreenComponent {
    override fun toString(): String = "AnniversaryPreviousRankingList(challenge=$challenge, viewModel=$viewModel)"
}
