package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.domain.formatter.format
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.dividerTop
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.jaldalia.feature.trade.ui.component.Profit
import com.garmetor.jaldalia.feature.trade.ui.mapper.color
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * Shows a closed instrument trade: its symbol and side, a profit card, then opening, closing and
 * trade sections laid out like CopyingTradeDetailsContent. Prices keep the instrument's digits.
 */
@Composable
internal fun InstrumentTradeDetailsContent(
    trade: ClosedTrade.Instrument,
    modifier: Modifier = Modifier
) {
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        VSpacer(16.dp)
        Text(
            text = trade.symbol,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 16.dp),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5
        )
        VSpacer(8.dp)
        Text(
            text = "${trade.tradeType} ${trade.volume.toPlainString()}",
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 16.dp),
            color = trade.tradeColor.color,
            style = AppTheme.typography.body2
        )
        VSpacer(24.dp)
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
                .padding(vertical = 24.dp, horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            Profit(trade.profit, AppTheme.typography.headline5)
        }
        DetailsSection(stringResource(R.string.opening)) {
            ListItem(
                stringResource(R.string.date),
                trade.openTime.formatWithTimeZone(UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME),
                Modifier.fillMaxWidth()
            )
            ListItem(
                stringResource(R.string.price),
                trade.openPrice.format(trade.digits),
                Modifier.fillMaxWidth().dividerTop(AppTheme.colors.borderRegular, true)
            )
        }
        DetailsSection(stringResource(R.string.closing)) {
            ListItem(
                stringResource(R.string.date),
                trade.closeTime.formatWithTimeZone(UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME),
                Modifier.fillMaxWidth()
            )
            ListItem(
                stringResource(R.string.price),
                trade.closePrice.format(trade.digits),
                Modifier.fillMaxWidth().dividerTop(AppTheme.colors.borderRegular, true)
            )
        }
        DetailsSection(stringResource(R.string.deal)) {
            ListItem(stringResource(R.string.dealNumber), trade.order.value.toString(), Modifier.fillMaxWidth())
            // A limit that was not set has no row.
            trade.stopLoss?.let {
                ListItem(
                    stringResource(R.string.stopLoss),
                    it.format(trade.digits),
                    Modifier.fillMaxWidth().dividerTop(AppTheme.colors.borderRegular, true)
                )
            }
            trade.takeProfit?.let {
                ListItem(
                    stringResource(R.string.takeProfit),
                    it.format(trade.digits),
                    Modifier.fillMaxWidth().dividerTop(AppTheme.colors.borderRegular, true)
                )
            }
            ListItem(
                stringResource(R.string.swap),
                trade.swaps.formatMoney(),
                Modifier.fillMaxWidth().dividerTop(AppTheme.colors.borderRegular, true)
            )
            ListItem(
                stringResource(R.string.commission),
                trade.commission.formatMoney(),
                Modifier.fillMaxWidth().dividerTop(AppTheme.colors.borderRegular, true)
            )
        }
        VSpacer(16.dp)
    }
}

@Composable
private fun DetailsSection(title: String, rows: @Composable ColumnScope.() -> Unit) {
    VSpacer(16.dp)
    Text(
        text = title,
        color = AppTheme.colors.contentSecondary,
        style = AppTheme.typography.subhead2,
        modifier = Modifier.padding(horizontal = 32.dp)
    )
    VSpacer(8.dp)
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = rows
    )
}
