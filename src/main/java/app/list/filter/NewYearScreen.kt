/*
 * Screen backed by the app.contest5 ContestViewModel, not the app.contest4 one; prints as NewYear.
 */
package app.list.filter

import app.contest5.ContestViewModel
import app.navigation9.ScreenComponent

data class NewYearScreen(
    override val viewModel: ContestViewModel
): ZalmeVikSettings, ScreenComponent {
    override fun toString(): String = "NewYear(viewModel=$viewModel)"
}
