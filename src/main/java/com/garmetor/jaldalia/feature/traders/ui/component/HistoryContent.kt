/*
 * Renders a paged list of closed trades, with one card per trade chosen by its ClosedTrade
 * subtype. Item shapes make the whole list read as one rounded block. One LazyListState is shared
 * by the LazyColumn and a ListBottomWatcher that also gets the item count and onNextPage. The same
 * onNextPage goes to a footer NextPageLoadingState item. Clicking a card passes its trade to
 * onTradeClick, and an empty list shows centered title and description texts instead of the
 * LazyColumn.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.uikit.component.ListBottomWatcher
import com.garmetor.uikit.component.NextPageLoadingState
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

@Composable
fun HistoryContent(
    list: List<ClosedTrade>,
    onTradeClick: (ClosedTrade) -> Unit,
    onNextPage: () -> Unit,
    nextPageState: NextPageLoadingState,
    contentState: ContentLoadState,
    modifier: Modifier = Modifier,
) {
    // The state is created here, outside ListLceContent and the LazyColumn, so the watcher and the
    // list read the same scroll position.
    val listState = rememberLazyListState()
    ListBottomWatcher(listState, list.size, onNextPage)

    // contentState and the body lambda are handed to ListLceContent, which controls when this body
    // is composed.
    ListLceContent(contentState) {
        if (list.isNotEmpty()) {
            LazyColumn(
                modifier = modifier,
                state = listState,
            ) {
                // Base shape with all corners at 16dp; first and last items use copies of it with
                // two corners set to zero.
                val cornerShape = RoundedCornerShape(16.dp)
                itemsIndexed(list) { index, trade ->
                    val size = list.size
                    // Only the outer corners of the whole list are rounded
                    val shape = remember(index, size) {
                        // Keyed on index and size so an item's shape is recomputed when pages are
                        // appended. For example, with 3 items, index 2 gets rounded bottom
                        // corners. After 2 more items load, size becomes 5 and index 2 falls to
                        // the else branch as a RectangleShape.
                        when {
                            // A single item is both first and last, so it keeps all four rounded
                            // corners.
                            list.size == 1 -> cornerShape
                            index == 0 -> cornerShape.copy(
                                bottomEnd = CornerSize(0),
                                bottomStart = CornerSize(0),
                            )
                            index == list.lastIndex -> cornerShape.copy(
                                topStart = CornerSize(0),
                                topEnd = CornerSize(0),
                            )
                            else -> RectangleShape
                        }
                    }
                    // Both branches build the same modifier chain. A top divider is drawn for
                    // every index except 0, so cards are separated only between each other, and
                    // the click target is the card's shaped surface.
                    when (trade) {
                        is ClosedTrade.Instrument -> {
                            InstrumentClosedTradeCard(
                                trade,
                                Modifier
                                    .fillMaxWidth()
                                    .dividerTop(AppTheme.colors.borderRegular, index != 0)
                                    .surface(AppTheme.colors.surfaceLayer1, shape) { onTradeClick(trade) },
                            )
                        }
                        is ClosedTrade.Copying -> {
                            CopyingClosedTradeCard(
                                trade,
                                Modifier
                                    .fillMaxWidth()
                                    .dividerTop(AppTheme.colors.borderRegular, index != 0)
                                    .surface(AppTheme.colors.surfaceLayer1, shape) { onTradeClick(trade) },
                            )
                        }
                    }

                }
                // next page loading bar
                item {
                    // The footer is appended after all trades. It gets 0dp top padding when
                    // nextPageState is Loaded and 24dp for any other state.
                    NextPageLoadingState(
                        nextPageState,
                        onNextPage,
                        Modifier.padding(top = if (nextPageState == NextPageLoadingState.Loaded) 0.dp else 24.dp),
                    )
                }
            }
        } else {
            // This branch uses its own full-width Modifier with 16dp padding instead of the
            // modifier parameter, and it renders no footer item.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.empty_history_title),
                    color = AppTheme.colors.contentTertiary,
                    style = AppTheme.typography.headline5,
                    textAlign = TextAlign.Center
                )
                VSpacer(12.dp)
                Text(
                    text = stringResource(R.string.traderDetails_traderPortfolio_empty_description),
                    color = AppTheme.colors.contentTertiary,
                    style = AppTheme.typography.body2,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
