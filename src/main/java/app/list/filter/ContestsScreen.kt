/*
 * ZalmeVikSettings screen backed by the app.contest4 ContestViewModel; prints as Contests.
 */
package app.list.filter

import app.contest4.ContestViewModel
import app.navigation9.ScreenComponent

data class ContestsScreen(
    override val viewModel: ContestViewModel
): ZalmeVikSettings, ScreenComponent {
    override fun toString(): String = "Contests(viewModel=$viewModel)"
}
