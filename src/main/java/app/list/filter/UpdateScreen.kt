/*
 * ZalmeVikSettings screen whose viewModel is a ContestDependencies; toString prints it as Update.
 */
package app.list.filter

import app.contest.screen.ContestDependencies
import app.navigation9.ScreenComponent

data class UpdateScreen(
    override val viewModel: ContestDependencies
): ZalmeVikSettings, ScreenComponent {
    override fun toString(): String = "Update(viewModel=$viewModel)"
}
