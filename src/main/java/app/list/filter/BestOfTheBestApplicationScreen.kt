/*
 * Adds a ParticipationViewModel to a ContestInfo and accountType as a ZalmeVikSettings
 * ScreenComponent; accountType is a plain String, so any value, empty included, is accepted.
 */
package app.list.filter

import account2.ParticipationViewModel
import app.competition.ContestInfo
import app.navigation9.ScreenComponent

data class BestOfTheBestApplicationScreen(
    val contestInfo: ContestInfo,
    val accountType: String,
    override val viewModel: ParticipationViewModel
): ZalmeVikSettings, ScreenComponent {
    override fun toString(): String =
        "BestOfTheBestApplication(contestInfo=$contestInfo, accountType=$accountType, viewModel=$viewModel)"
}
