/*
 * Carries an AnniversaryChallenge and a PeriodNumbered ranking with a FilterFeature viewModel, as
 * a ZalmeVikSettings ScreenComponent.
 */
package app.list.filter

import app.competition.PeriodNumbered
import app.contests.FilterFeature
import app.navigation9.ScreenComponent
import challenge.AnniversaryChallenge

data class AnniversaryPreviousRankingDetailsScreen(
    val challenge: AnniversaryChallenge,
    val ranking: PeriodNumbered,
    override val viewModel: FilterFeature
): ZalmeVikSettings, ScreenComponent {
    /**
     * Split over two lines, it prints all three fields under the name without Screen.
     */
    override fun toString(): String =
        "AnniversaryPreviousRankingDetails(challenge=$challenge, ranking=$ranking, viewModel=$viewModel)"
}
