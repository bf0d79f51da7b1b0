/*
 * Pairs a ChallengeData with a RankingViewModel as the ScreenComponent viewModel, under
 * ZalmeVikSettings; toString names it AnniversaryChallenge.
 */
package app.list.filter

import app.navigation9.ScreenComponent
import challenge.ChallengeData
import history.RankingViewModel

data class AnniversaryChallengeScreen(
    val challenge: ChallengeData,
    override val viewModel: RankingViewModel
): ZalmeVikSettings, ScreenComponent {
    override fun toString(): String = "AnniversaryChallenge(challenge=$challenge, viewModel=$viewModel)"
}
