/*
 * ZalmeVikSettings screen holding a ScreenViewModel as its viewModel; prints as NewYearNumbers.
 */
package app.list.filter

import app.navigation9.ScreenComponent
import app.ui.screen2.ScreenViewModel

data class NewYearNumbersScreen(
    override val viewModel: ScreenViewModel
): ZalmeVikSettings, ScreenComponent {
    override fun toString(): String = "NewYearNumbers(viewModel=$viewModel)"
}
