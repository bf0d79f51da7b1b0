/*
 * Renders a pending trade order as a shared TradeCard by filling its three row slots from one
 * ActiveTrade.Instrument.Pending value; each slot reads only that value, so no state is kept
 * between them.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmetor.common.ui.entity.separatedicon.toUiModel
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.ui.component.TradeCard
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName

@Composable
internal fun PendingTradeCard(
    pending: ActiveTrade.Instrument.Pending,
    modifier: Modifier = Modifier
) {
    // Each slot lambda captures the same pending value, and the caller's modifier is passed
    // through to the card itself.
    TradeCard(
        rowFirst = { pendingIconSlot(pending) },
        rowSecond = { pendingVolumeSlot(pending) },
        rowThird = { pendingQuoteSlot(pending) },
        modifier = modifier
    )
}

/**
 * A missing icon is passed on as a null leadingIcon.
 */
@Composable
private fun RowScope.pendingIconSlot(pending: ActiveTrade.Instrument.Pending) {
    TradeCard.InstrumentIcon(
        leadingIcon = pending.icon?.toUiModel(),
        direction = pending.direction
    )
}

@Composable
private fun RowScope.pendingVolumeSlot(pending: ActiveTrade.Instrument.Pending) {
    // weight(1f) makes the volume block take the row width left over after the row's other
    // children.
    TradeCard.InstrumentVolume(
        // Prefer the original symbol's name, fall back to the plain symbol
        name = pending.symbolOriginal?.extractInstrumentName() ?: pending.symbol.extractInstrumentName(),
        direction = pending.direction,
        lot = pending.volume,
        modifier = Modifier.weight(1f)
    )
}

@Composable
private fun pendingQuoteSlot(pending: ActiveTrade.Instrument.Pending) {
    // The current price is shown as the quote and the open price as its limit, alongside the
    // direction and order type.
    TradeCard.QuoteWithLimit(
        quote = pending.currentPrice,
        limit = pending.openPrice,
        direction = pending.direction,
        type = pending.type
    )
}
