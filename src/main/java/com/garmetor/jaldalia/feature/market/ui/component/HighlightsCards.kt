package com.garmetor.jaldalia.feature.market.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName

/**
 * A card of the highlights row of a category tab: a LeaderCard named after symbolOriginal,
 * dimmed while the instrument can't be traded.
 */
@Composable
internal fun InstrumentsHighlightsCard(
    state: InstrumentUi,
    onClick: () -> Unit,
) {
    LeaderCard(
        label = state.symbolOriginal.value.extractInstrumentName(),
        value = state.quote,
        change = state.changingPercent,
        iconBinding = state.icon,
        isPositive = state.isChangingPositive,
        onClick = onClick,
        modifier = Modifier.alpha(if (state.available is TradingAvailability.Unavailable) 0.4f else 1f),
    )
}

/**
 * A card of the highlights row of the stocks tab; drawn as InstrumentsHighlightsCard.
 */
@Composable
internal fun HighlightsStockCard(
    instrument: InstrumentUi,
    action: () -> Unit,
) {
    InstrumentsHighlightsCard(state = instrument, onClick = action)
}
