/*
 * Pairs a calendar entry's uuid with the search view model that backs its details screen.
 */
package app.navigation3

import app.coroutine.ViewModel
import app.talradex.SearchViewModel
import app.navigation9.ScreenComponent

data class CalendarDetailsView(
    val uuid: String,
    val viewModel: SearchViewModel
) : Presenter, ScreenComponent {
    /**
     * The search view model is handed out as the plain root ViewModel.
     */
    override fun getRootComponent(): ViewModel = viewModel

    override fun toString(): String = "CalendarDetails(uuid=$uuid, viewModel=$viewModel)"
}
