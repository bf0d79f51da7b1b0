/*
 * Screen holder for the calendar filter, with a ScreenModule as its only state and root view
 * model.
 */
package app.navigation3

import app.coroutine.ViewModel
import app.filter.ScreenModule
import app.navigation9.ScreenComponent

data class CalendarFilterView(
    val viewModel: ScreenModule
) : Presenter, ScreenComponent {
    override fun getRootComponent(): ViewModel = viewModel

    /**
     * The label leaves out the View suffix.
     */
    override fun toString(): String = "CalendarFilter(viewModel=$viewModel)"
}
