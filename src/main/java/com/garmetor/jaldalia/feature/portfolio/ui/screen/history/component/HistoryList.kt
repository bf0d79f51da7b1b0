/*
 * Renders a closed-trade history inside a pull-to-refresh box, driven by isRefreshing and
 * onRefresh. The lazy list holds a summary item with profit and trade count first, followed by the
 * day-grouped items that the trades extension emits. ListBottomWatcher reads the shared list state
 * and a derived item count to request the next page through onLoadNextPage. The same callback and
 * the paging state are also handed to trades.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.history.component

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeHistory
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.TradesSummary
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.trades
import com.garmetor.uikit.component.ListBottomWatcher
import com.garmetor.uikit.component.NextPageLoadingState
import com.garmetor.uikit.component.PullToRefreshBox
import com.garmetor.uikit.component.VSpacer

@Composable
internal fun HistoryList(
    history: TradeHistory,
    state: NextPageLoadingState,
    isRefreshing: Boolean,
    onTradeClick: (trade: ClosedTrade) -> Unit,
    onLoadNextPage: () -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier,
    ) {
        // The list state is remembered inside the refresh box's content, so the watcher and the
        // LazyColumn observe the same scroll position.
        val listState = rememberLazyListState()

        // day headers + trades + summary item
        val itemCount by rememberUpdatedState(
            history.trades.keys.size + history.trades.values.sumOf { it.trades.size } + 1
        )
        // The map's entries are copied into a list on each recomposition, so trades receives them
        // in the map's iteration order.
        val tradeEntries by rememberUpdatedState(history.trades.entries.toList())

        // For example, two days holding 3 and 1 trades give 2 + 4 + 1 = 7 items.
        // rememberUpdatedState lets the watcher read the latest count and entries without
        // restarting.
        ListBottomWatcher(listState, itemCount, onLoadNextPage)
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(16.dp)
        ) {
            // The fixed key keeps the summary item's identity stable across recompositions and
            // page loads.
            item("trades summary") {
                TradesSummary(
                    history.profit,
                    history.tradeCount,
                    Modifier
                        .fillParentMaxWidth()
                        .height(IntrinsicSize.Max)
                )
                VSpacer(8.dp)
            }

            trades(tradeEntries, state, onTradeClick, onLoadNextPage)
        }
    }
}
