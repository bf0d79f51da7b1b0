/*
 * Shows a pending trade's details in a modal bottom sheet: a card for the trade, then an opening
 * block (date, opening price, current price), then a limits block (take profit, stop loss).
 * PendingTradeBottomSheet forwards dismissal to the caller and places PendingTradeContent, a
 * ColumnScope extension, inside the sheet so its children stack vertically. Each statistics row
 * takes composable label and value lambdas that call the small private helpers below, which read
 * localized strings or format fields of the trade. No state is held; everything is rebuilt from
 * the passed trade on each composition.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.domain.formatter.format
import com.garmetor.core.domain.isZero
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.ui.mapper.formattedOpenPrice
import com.garmetor.jaldalia.feature.traders.ui.component.TradeStatistics
import com.garmetor.jaldalia.feature.traders.ui.component.TradeStatisticsBlock
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * onDismiss goes straight to the sheet's dismiss request, so the caller decides when the sheet
 * stops being shown.
 */
@Composable
fun PendingTradeBottomSheet(
    pending: ActiveTrade.Instrument.Pending,
    onDismiss: () -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        PendingTradeContent(pending = pending)
    }
}

@Composable
private fun ColumnScope.PendingTradeContent(pending: ActiveTrade.Instrument.Pending) {
    // Padding comes before fillMaxWidth, so the card fills the width left after the 16dp side
    // insets, lining up with the blocks below.
    PendingTradeCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .surface(
                shape = RoundedCornerShape(16.dp),
                color = AppTheme.colors.surfaceLayer1,
            ),
        pending = pending,
    )
    VSpacer(16.dp)
    // Rows appear in list order: date, opening price, current price.
    TradeStatisticsBlock(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        headerText = stringResource(R.string.opening),
        items = listOf(
            TradeStatistics(label = { dateLabel() }, value = { formattedOpenTime(pending) }),
            TradeStatistics(label = { openingPriceLabel() }, value = { formattedOpenPriceValue(pending) }),
            TradeStatistics(label = { currentPriceLabel() }, value = { currentPriceValue(pending) }),
        ),

        )
    VSpacer(16.dp)
    TradeStatisticsBlock(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        headerText = stringResource(R.string.limits),
        items = listOf(
            TradeStatistics(label = { takeProfitLabel() }, value = { takeProfitValue(pending) }),
            TradeStatistics(label = { stopLossLabel() }, value = { stopLossValue(pending) }),
        ),
    )
    // Trailing spacer leaves a gap below the limits block at the sheet's bottom.
    VSpacer(16.dp)
}

@Composable
private fun openingPriceLabel() =
    stringResource(R.string.openingPrice)

/**
 * Formatting comes from the formattedOpenPrice mapper, not the format() call used for the other
 * prices.
 */
@Composable
private fun formattedOpenPriceValue(pending: ActiveTrade.Instrument.Pending) =
    pending.formattedOpenPrice

@Composable
private fun currentPriceLabel() =
    stringResource(R.string.currentPrice)

/**
 * No zero or null check here, unlike the limits, so a zero current price is shown as a formatted
 * number.
 */
@Composable
private fun currentPriceValue(pending: ActiveTrade.Instrument.Pending) =
    pending.currentPrice.format()

@Composable
private fun dateLabel() =
    stringResource(R.string.date)

@Composable
private fun formattedOpenTime(pending: ActiveTrade.Instrument.Pending) =
    pending.openTime.formatWithTimeZone(UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME)

// A missing or zero limit is shown as a dash.
@Composable
private fun takeProfitValue(pending: ActiveTrade.Instrument.Pending) =
    pending.takeProfit.takeIf { it?.isZero() == false }?.format() ?: "—"

@Composable
private fun takeProfitLabel() =
    stringResource(R.string.takeProfit)

/**
 * Same rule as take profit: for 0, isZero() is true, so the check is false and takeIf yields null;
 * for null, null == false is false; both fall through to the dash.
 */
@Composable
private fun stopLossValue(pending: ActiveTrade.Instrument.Pending) =
    pending.stopLoss.takeIf { it?.isZero() == false }?.format() ?: "—"

@Composable
private fun stopLossLabel() =
    stringResource(R.string.stopLoss)
