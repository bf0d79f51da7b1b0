/*
 * Wraps two session calls on a ContestViewModel as suspend function objects. One refreshes the
 * calendar filters. The other loads them, stores the result in the view model's state, then
 * returns it.
 */
package app.calendar.filter

import app.dashboard.model.CurrentPrizeCompanion
import kotlinx.coroutines.flow.update

private class RefreshFiltersSuspend(
    private val viewModel: ContestViewModel,
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        viewModel.session.refreshCalendarFilters()
    }
}

private class CollectFilterStateSuspend(
    private val viewModel: ContestViewModel,
) : suspend () -> CurrentPrizeCompanion {

    override suspend operator fun invoke(): CurrentPrizeCompanion {
        return viewModel.session.loadCalendarFilters().apply {
            // The update call retries the copy if the state changes meanwhile, and replaces only
            // calendarFilterForm.
            viewModel.state.update { it.copy(calendarFilterForm = this@apply) }
        }
    }
}
