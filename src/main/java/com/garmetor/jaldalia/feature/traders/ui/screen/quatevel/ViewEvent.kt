/*
 * Builds the bottom sheets that show the details of an active trade: one for a copied trader
 * position and one for an opened instrument position. Each function returns a ModalBottomSheet
 * whose content stacks a summary card, an opening statistics block and a limits block, with a 16dp
 * spacer after each. Each row's label and value are lambdas that call composable functions, so
 * they run inside TradeStatisticsBlock rather than when the list is built. Neither function keeps
 * state of its own; the lambdas capture the trade that is passed in.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.domain.formatter.format
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.domain.isZero
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.traders.ui.component.TradeStatistics
import com.garmetor.jaldalia.feature.traders.ui.component.TradeStatisticsBlock
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.component.CopyingTradeCard
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.component.OpenedTradeCard
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.event.ModalBottomSheet
import com.garmetor.uikit.theme.AppTheme

// Shown when stop loss or take profit is not set
internal const val SL_TP_EMPTY = "—"

/**
 * Builds the sheet for a copied trade. Its rows show percentages and money amounts instead of
 * instrument prices, and the opening block has a fourth row with the copying volume.
 */
internal fun copyingTradeBottomSheet(trade: ActiveTrade.Copying): ModalBottomSheet {
    return ModalBottomSheet {
        // The card gets the same 16dp horizontal padding as the blocks below, so all sections line
        // up, and sits on a rounded surfaceLayer1 background.
        CopyingTradeCard(
            copying = trade,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp)
                )
        )

        VSpacer(16.dp)

        // The opening block formats the date in the device time zone. remember keeps the formatted
        // entry and current percentages from the first composition of each value lambda, so later
        // recompositions reuse those strings instead of formatting again.
        TradeStatisticsBlock(
            items = listOf(
                TradeStatistics(
                    label = { stringResource(id = R.string.date) },
                    value = {
                        trade.openTime.formatWithTimeZone(
                            formatter = UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME
                        )
                    }
                ),
                TradeStatistics(
                    label = { stringResource(id = R.string.entryPoint) },
                    value = { remember { trade.entryPointPercent.formatPercent() } }
                ),
                TradeStatistics(
                    label = { stringResource(id = R.string.currentPoint) },
                    value = { remember { trade.currentPointPercent.formatPercent() } }
                ),
                TradeStatistics(
                    label = { stringResource(id = R.string.traderDetails_myPortfolio_copyingVolume) },
                    value = { trade.volume.formatMoney(includeCurrency = false) }
                )
            ),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            headerText = stringResource(R.string.opening)
        )

        VSpacer(16.dp)

        // takeUnless turns a zero amount into null, so a take profit of 0 and a missing take
        // profit both fall through the elvis operator to SL_TP_EMPTY. A non-zero stop loss is
        // formatted as money without a currency symbol.
        TradeStatisticsBlock(
            items = listOf(
                TradeStatistics(
                    label = { stringResource(id = R.string.takeProfit) },
                    value = {
                        trade.takeProfit?.takeUnless { it.isZero() }
                            ?.formatMoney(includeCurrency = false) ?: SL_TP_EMPTY
                    }
                ),
                TradeStatistics(
                    label = { stringResource(id = R.string.stopLoss) },
                    value = {
                        trade.stopLoss?.takeUnless { it.isZero() }
                            ?.formatMoney(includeCurrency = false) ?: SL_TP_EMPTY
                    }
                )
            ),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            headerText = stringResource(R.string.limits)
        )

        // The trailing spacer leaves a 16dp gap between the last block and the bottom edge of the
        // sheet.
        VSpacer(16.dp)
    }
}

/**
 * Builds the sheet for an opened instrument trade. It uses the same layout as the copying sheet,
 * but the opening block has only three rows, shows open and current prices through format()
 * instead of percentages, and does not wrap any value in remember.
 */
internal fun openedTradeBottomSheet(trade: ActiveTrade.Instrument.Opened): ModalBottomSheet {
    return ModalBottomSheet {
        OpenedTradeCard(
            opened = trade,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp)
                )
        )

        VSpacer(16.dp)

        // The entry and current points here are formatted on each composition of their value
        // lambdas, so a new currentPrice in a recomposed trade shows up in the row.
        TradeStatisticsBlock(
            items = listOf(
                TradeStatistics(
                    label = { stringResource(id = R.string.date) },
                    value = {
                        trade.openTime.formatWithTimeZone(
                            formatter = UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME
                        )
                    }
                ),
                TradeStatistics(
                    label = { stringResource(id = R.string.entryPoint) },
                    value = { trade.openPrice.format() }
                ),
                TradeStatistics(
                    label = { stringResource(id = R.string.currentPoint) },
                    value = { trade.currentPrice.format() }
                )
            ),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            headerText = stringResource(R.string.opening)
        )

        VSpacer(16.dp)

        // This block applies the same zero-or-null rule as the copying sheet, falling back to
        // SL_TP_EMPTY, but non-zero limits go through format() instead of money formatting. For
        // example, a stop loss of 0 shows the dash.
        TradeStatisticsBlock(
            items = listOf(
                TradeStatistics(
                    label = { stringResource(id = R.string.takeProfit) },
                    value = {
                        trade.takeProfit?.takeUnless { it.isZero() }?.format()
                            ?: SL_TP_EMPTY
                    }
                ),
                TradeStatistics(
                    label = { stringResource(id = R.string.stopLoss) },
                    value = {
                        trade.stopLoss?.takeUnless { it.isZero() }?.format()
                            ?: SL_TP_EMPTY
                    }
                )
            ),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            headerText = stringResource(R.string.limits)
        )

        VSpacer(16.dp)
    }
}
