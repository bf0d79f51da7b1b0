package app.filter

import app.content.ContentLoadState
import app.dashboard.model.BuyForm
import app.dashboard.model.CalendarFilter

/**
 * Snapshot of the filter screen: load state, optional buy form, chosen calendar filter, loading
 * flag, and filterChanged, which decides whether reset is shown.
 */
data class FilterViewState(
    val contentLoadState: ContentLoadState,
    val form: BuyForm?,
    val filter: CalendarFilter,
    val isLoading: Boolean,
    val filterChanged: Boolean,
) {

    override fun toString(): String =
        "ViewState(contentLoadState=$contentLoadState, form=$form, filter=$filter, " +
            "isLoading=$isLoading, filterChanged=$filterChanged)"
}
