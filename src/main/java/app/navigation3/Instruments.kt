package app.navigation3

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import instruments.ScreenModel
import tabs.InstrumentsTab

/**
 * Instruments screen.
 *
 * @property tab The selected instruments tab
 * @property viewModel The view model backing this screen
 */
data class Instruments(
    val tab: InstrumentsTab,
    val viewModel: ScreenModel,
) : Screen, ScreenComponent {
    /**
     * The backing view model serves as the root component; the tab does not.
     */
    override fun getRootComponent(): ViewModel = viewModel
}
