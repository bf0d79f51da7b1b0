/*
 * Builds a trade history screen's filter icon and body from one fixed pair of intents and view
 * state. The icon gets a marker dot whenever the filter has changed. The body picks one of three
 * views: the paged trade list when trades exist, a profit summary with an empty-filter message
 * when there are no trades but the filter changed, and a no-data view otherwise. Because state is
 * captured at construction, showing newer state takes a new instance.
 */
package app.history3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.history.list.FilteredHistoryEmpty
import app.history.list.HistoryList
import app.history.summary.ProfitSummary
import app.history.summary.showNoData
import app.ui.components.icon.ActionIcon
import app.ui.layout.fillRemaining
import app.ui.modifier.outline
import app.ui.theme.LocalThemeColors
import com.litefinance.cabinet.R

class HistoryContentLambda(
    private val intents: TradeIntents,
    private val state: HistoryViewState
) {
    @Composable
    fun FilterIcon() {
        Box(
            modifier = Modifier.padding(end = 6.dp),
            contentAlignment = Alignment.Center
        ) {
            ActionIcon(R.drawable.ic_filter_24, "filter icon", intents.onFilterClick)
            // The dot is shifted 8dp right and 8dp up into the icon's corner. A 2dp ring in the
            // background colour separates the 8dp accent dot from the icon beneath it.
            if (state.filterChanged) {
                // Dot in the corner of the icon marking a changed filter
                Spacer(
                    Modifier
                        .offset(8.dp, (-8).dp)
                        .outline(2.dp, LocalThemeColors.current.background, CircleShape)
                        .padding(2.dp)
                        .size(8.dp)
                        .background(LocalThemeColors.current.accent, CircleShape)
                )
            }
        }
    }

    @Composable
    fun ColumnScope.Content() {
        val history = state.history
        // While history is null, no content is drawn at all.
        if (history != null) {
            if (!history.trades.isEmpty()) {
                // The list gets the paging and refresh state plus callbacks for loading the next
                // page, refreshing and opening a trade.
                HistoryList(
                    history,
                    state.nextPageLoadingState,
                    state.refreshingInProgress,
                    intents.onLastItemReached,
                    intents.onRefresh,
                    intents.onTradeClick,
                    fillRemaining(Modifier.fillMaxWidth())
                )
            } else if (state.filterChanged) {
                // Summary totals stay visible above the empty message, with 24dp between them.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    ProfitSummary(
                        totals = history.totals,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        summary = history.summary
                    )
                    // Offers a filter reset through onResetFilterClick.
                    FilteredHistoryEmpty(intents.onResetFilterClick, fillRemaining(Modifier.fillMaxWidth()))
                }
            } else {
                // Reached when there are no trades and the filter is unchanged.
                showNoData(fillRemaining(Modifier.fillMaxWidth()))
            }
        }
    }
}
