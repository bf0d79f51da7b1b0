/*
 * Shows the trades the user has open on a chart in a modal bottom sheet that scrolls vertically.
 * The sheet has a title, a line with the date or date range of the trades, and then one
 * OpenedTradeCard per trade on a rounded surface. The private Date helper turns the trades' open
 * times into that date line. ChartTradeBottomSheet binds each trade to the caller's callbacks, so
 * every handler receives the trade whose row raised it.
 */
package com.garmetor.jaldalia.feature.trade.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.OpenedTradeCard
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

// Shows the open date of the trades, or the range from the earliest to the latest one.
@Composable
private fun Date(
    list: List<ActiveTrade.Instrument>,
    modifier: Modifier = Modifier,
) {
    // Converting to dates drops the time of day, so trades opened at 09:00 and 17:00 on the same
    // day count as one date.
    val dates = remember(list) { list.map { it.openTime.toLocalDate() } }
    val startDate = remember(dates) { dates.minOrNull() }
    val endDate = remember(dates) { dates.maxOrNull() }
    // The result is false for an empty list or when all trades share a date, so the text then
    // shows a single date.
    val isRange =
        remember(startDate, endDate) { startDate != null && endDate != null && startDate != endDate }
    val dateText =
        remember(
            startDate,
            endDate,
            isRange,
        ) {
            // For example, if the earliest trade opened on the 3rd and the latest on the 7th, the
            // text is the formatted 3rd, then " - ", then the formatted 7th. An empty list appends
            // nothing.
            buildString {
                if (startDate != null) {
                    append(startDate.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR))
                }
                if (isRange && endDate != null) {
                    append(" - ")
                    append(endDate.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR))
                }
            }
        }

    // The date text fills the placeholder of the for_date resource rather than being shown on its
    // own.
    Text(
        text = stringResource(R.string.for_date, dateText),
        modifier = modifier,
        color = AppTheme.colors.contentTertiary,
        style = AppTheme.typography.body2,
    )
}

/**
 * Closing the sheet calls onDismiss through the sheet's dismiss request. availability is passed
 * unchanged to every card.
 */
@Composable
fun ChartTradeBottomSheet(
    list: List<ActiveTrade.Instrument.Opened>,
    availability: TradingAvailability,
    onDismiss: () -> Unit,
    onRowClick: (ActiveTrade.Instrument.Opened) -> Unit,
    onAction1: (ActiveTrade.Instrument.Opened) -> Unit,
    onAction2: (ActiveTrade.Instrument.Opened) -> Unit,
    onAction3: (ActiveTrade.Instrument.Opened) -> Unit,
    onAction4: (ActiveTrade.Instrument.Opened) -> Unit,
    onAction5: (ActiveTrade.Instrument.Opened) -> Unit,
    modifier: Modifier = Modifier,
) = ModalBottomSheet(
    onDismissRequest = onDismiss,
    modifier = modifier,
) {
    // The vertical scroll lets a long list of trades stay reachable inside the sheet's height.
    Column(
        modifier =
            Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
    ) {
        // The singular title is used whenever the list has zero or one item.
        Text(
            text = if (list.size > 1) stringResource(R.string.trades) else stringResource(R.string.deal),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5,
        )
        VSpacer(8.dp)
        Date(list)
        VSpacer(24.dp)
        Column(
            Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp),
                ),
        ) {
            // Each remember is keyed on both the callback and the trade, so a row's bound lambdas
            // are rebuilt only when one of them changes and otherwise stay the same instance
            // across recompositions.
            list.forEachIndexed { index, it ->
                val onRowOpen = remember(onRowClick, it) { { onRowClick(it) } }
                val action1 = remember(onAction1, it) { { onAction1(it) } }
                val action2 = remember(onAction2, it) { { onAction2(it) } }
                val action3 = remember(onAction3, it) { { onAction3(it) } }
                val action4 = remember(onAction4, it) { { onAction4(it) } }
                val action5 = remember(onAction5, it) { { onAction5(it) } }
                // The top divider is drawn for every row but the first, so dividers only separate
                // rows. onAction1 to onAction5 map to change, close, take profit, stop loss and
                // trailing stop.
                OpenedTradeCard(
                    opened = it,
                    showLimits = true,
                    onChangeClick = action1,
                    onCloseClick = action2,
                    onTakeProfitClick = action3,
                    onStopLossClick = action4,
                    onTrailingStopClick = action5,
                    onCardClick = onRowOpen,
                    availability = availability,
                    modifier =
                        Modifier
                            .dividerTop(AppTheme.colors.borderRegular, index != 0)
                            .clickable(onClick = onRowOpen),
                )
            }
        }
        // The spacer keeps the rounded card surface off the bottom edge of the sheet.
        VSpacer(16.dp)
    }
}
