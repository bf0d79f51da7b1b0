/*
 * Holds the selected history trade summary and three stages of the filter form. Initial is the
 * default, buffered feeds previews, and applied drives paged loads; toString labels the whole as
 * State.
 */
package app.historyfilter

import app.chart.model.Summary
import app.form3.Form

internal data class HistoryFilterState(
    val currentHistoryTrade: Summary?,
    val initialHistoryFilterForm: Form?,
    val bufferedHistoryFilterForm: Form?,
    val appliedHistoryFilterForm: Form?,
) {

    override fun toString(): String =
        "State(currentHistoryTrade=$currentHistoryTrade, initialHistoryFilterForm=$initialHistoryFilterForm, " +
            "bufferedHistoryFilterForm=$bufferedHistoryFilterForm, appliedHistoryFilterForm=$appliedHistoryFilterForm)"
}
