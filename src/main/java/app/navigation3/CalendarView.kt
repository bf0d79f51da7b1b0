/*
 * Holds the selected calendar tab with the event list feature that drives the calendar screen.
 */
package app.navigation3

import calendar.CalendarTab
import app.coroutine.ViewModel
import app.events.EventListFeature
import app.navigation9.ScreenComponent

data class CalendarView(
    val tab: CalendarTab,
    val viewModel: EventListFeature
) : Presenter, ScreenComponent {
    /**
     * The event list feature is exposed through ScreenComponent as the root ViewModel.
     */
    override fun getRootComponent(): ViewModel = viewModel

    override fun toString(): String = "Calendar(tab=$tab, viewModel=$viewModel)"
}
