/*
 * ZalmeVikSettings screen holding only a ContestDetailsModel as its viewModel; toString prints
 * BestOfTheBest.
 */
package app.list.filter

import app.contest2.ContestDetailsModel
import app.navigation9.ScreenComponent

data class BestOfTheBestScreen(
    override val viewModel: ContestDetailsModel
): ZalmeVikSettings, ScreenComponent {
    override fun toString(): String = "BestOfTheBest(viewModel=$viewModel)"
}
