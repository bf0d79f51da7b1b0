package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradesSummary
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability

/**
 * Pending orders always come first and opened trades second. Both are drawn with the landscape
 * layout whatever the real orientation is.
 */
@Composable
internal fun TradingOrders(
    pendingTrades: List<ActiveTrade.Instrument.Pending>,
    openedTrades: List<ActiveTrade.Instrument.Opened>,
    summary: TradesSummary?,
    onCancelAll: () -> Unit,
    onCloseAll: () -> Unit,
    onInstrumentClick: (ActiveTrade.Instrument) -> Unit,
    onEditClick: (ActiveTrade.Instrument) -> Unit,
    onCancelClick: (ActiveTrade.Instrument) -> Unit,
    onCloseClick: (ActiveTrade.Instrument) -> Unit,
    onMoreClick: (ActiveTrade.Instrument) -> Unit,
    onOpenedClick: (ActiveTrade.Instrument.Opened) -> Unit,
    availabilities: Map<Symbol, TradingAvailability>,
) {
    if (pendingTrades.isNotEmpty()) {
        PendingTrades(
            pendingTrades = pendingTrades,
            isLandscape = true,
            onCancelAll = onCancelAll,
            onInstrumentClick = onInstrumentClick,
            onEditClick = onEditClick,
            onCancelClick = onCancelClick,
            onCloseClick = onCloseClick,
            onMoreClick = onMoreClick,
            availabilities = availabilities,
            modifier = Modifier.fillMaxWidth(),
        )
        // The gap is added only after the pending block, so a lone opened list gets no top space.
        Spacer(Modifier.height(24.dp))
    }
    // Only opened trades decide whether the empty section appears. With pending orders and no
    // opened ones, the pending list and the empty section both show.
    if (openedTrades.isNotEmpty())
        ActiveTrades(
            openedTrades = openedTrades,
            summary = summary,
            isLandscape = true,
            onCloseAll = onCloseAll,
            onInstrumentClick = onInstrumentClick,
            onEditClick = onEditClick,
            onCancelClick = onCancelClick,
            onCloseClick = onCloseClick,
            onMoreClick = onMoreClick,
            onOpenedClick = onOpenedClick,
            availabilities = availabilities,
            modifier = Modifier.fillMaxWidth(),
        )
    else
        TradesEmptySection(
            title = stringResource(R.string.trades),
            subtitle = stringResource(R.string.portfolio_empty_orders_title),
            modifier = Modifier.fillMaxWidth(),
        )
}
