package app.navigation3

import app.calendar2.CalendarModel
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent

/**
 * Main screen.
 *
 * @property viewModel The view model backing this screen
 */
data class Main(
    val viewModel: CalendarModel,
) : Screen, ScreenComponent {
    /**
     * The calendar model serves as this screen's root component.
     */
    override fun getRootComponent(): ViewModel = viewModel
}
