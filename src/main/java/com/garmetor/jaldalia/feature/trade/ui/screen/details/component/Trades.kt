/*
 * Fills a lazy list with closed trades grouped by day. For each date entry it adds a header
 * showing the formatted date and that day's profit, then one card per trade. After all days it
 * adds one footer reporting the next-page loading state. The cards of one day read as a single
 * block, with only the block's outer corners rounded and dividers between neighbouring cards. A
 * click on a card calls onItemClick with that card's trade through TradeCardClickAction.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.garmetor.core.domain.randomUuid
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.jaldalia.feature.traders.ui.component.InstrumentClosedTradeCard
import com.garmetor.jaldalia.feature.trade.domain.entity.TradesPerDay
import com.garmetor.jaldalia.feature.trade.ui.component.Profit
import com.garmetor.uikit.component.NextPageLoadingState
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

import java.time.LocalDate

/**
 * Entries are shown in the order given. paddingValues applies to both headers and cards, and
 * defaults to no padding.
 */
fun LazyListScope.trades(
    list: List<Map.Entry<LocalDate, TradesPerDay>>,
    nextPageLoadingState: NextPageLoadingState,
    onItemClick: (ClosedTrade) -> Unit,
    onScrollToBottom: () -> Unit,
    paddingValues: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
) {
    list.forEach { entity ->
        val (date, tradesPerDay) = entity
        // The header is keyed by the date's text, so each date must occur once in the list to keep
        // lazy keys unique.
        item(
            key = date.toString(),
            content = { tradesDayHeader(paddingValues, date, tradesPerDay, this) },
        )
        val tradesList = tradesPerDay.trades
        val roundCorners = RoundedCornerShape(16.dp)
        itemsIndexed(
            items = tradesList,
            key = ::tradeKey,
        ) { index, trade ->
            // Only the outer corners of the day's group of cards are rounded.
            val positionShapes = remember(index, tradesList.size) {
                // With three trades, index 0 keeps only its top corners, index 1 is square and
                // index 2 keeps only its bottom corners. A lone trade keeps all four.
                when {
                    tradesList.size == 1
                    -> roundCorners

                    index == 0 -> roundCorners.copy(
                        bottomEnd = CornerSize(0),
                        bottomStart = CornerSize(0),
                    )

                    index == tradesList.lastIndex -> roundCorners.copy(
                        topStart = CornerSize(0),
                        topEnd = CornerSize(0),
                    )

                    else -> RectangleShape
                }
            }
            // The divider is skipped on the first card, so separators appear only between cards of
            // the same day. The click object is remembered per callback and trade, so it stays the
            // same across recompositions.
            val modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth()
                .dividerTop(
                    enabled = index != 0,
                    color = AppTheme.colors.borderRegular,
                )
                .surface(
                    AppTheme.colors.surfaceLayer1,
                    shape = positionShapes,
                    onClick = remember(onItemClick, trade) { TradeCardClickAction(onItemClick, trade) },
                )
            // Copying and instrument trades get the same modifier, so shape, divider and click
            // behave alike for both kinds.
            when (trade) {
                is ClosedTrade.Copying -> CopyingTradeCard(
                    copying = trade,
                    modifier = modifier,
                )

                is ClosedTrade.Instrument -> InstrumentClosedTradeCard(
                    instrument = trade,
                    modifier = modifier,
                )
            }
        }
    }
    // The footer has no key and is added after every day group.
    item(
        content = { nextPageLoadingFooter(nextPageLoadingState, onScrollToBottom) },
    )
}

@Composable
private fun tradesDayHeader(
    values: PaddingValues,
    date: LocalDate,
    day: TradesPerDay,
    scope: LazyItemScope,
) {
    with(scope) {
        // Leaves 16dp above and 8dp below each day header to set it apart from the previous day's
        // cards.
        VSpacer(16.dp)
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(values)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = date.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR),
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 4.dp),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.subhead2,
            )
            // Shows the profit value stored on TradesPerDay for this date.
            Profit(day.profit, AppTheme.typography.body2)
        }
        VSpacer(8.dp)
    }
}

@Composable
private fun nextPageLoadingFooter(
    state: NextPageLoadingState,
    function: () -> Unit,
) {
    // Forwards the state and the scroll-to-bottom callback unchanged to the uikit loading
    // component.
    NextPageLoadingState(state, function)
}

/**
 * The key is the trade's hash code plus its position in the day's list, so hash 1000 at index 2
 * gives 1002.
 */
private fun tradeKey(index: Int, trade: ClosedTrade): Any = trade.hashCode() + index
