/*
 * Fills the three slots of the shared TradeCard from an opened trade: an icon with the trade
 * direction, the instrument name with direction and lot volume, and the profit. The name comes
 * from symbolOriginal when it is non-null and from symbol otherwise, and both go through
 * extractInstrumentName.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.garmetor.common.ui.entity.separatedicon.toUiModel
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.ui.component.TradeCard
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName

@Composable
fun OpenedTradeCard(
    opened: ActiveTrade.Instrument.Opened,
    modifier: Modifier = Modifier
) {
    TradeCard(
        rowFirst = {
            TradeCard.InstrumentIcon(
                leadingIcon = opened.icon?.toUiModel(),
                direction = opened.direction
            )
        },
        rowSecond = {
            // Prefer the original symbol's name, fall back to the plain symbol
            val instrumentName = opened.symbolOriginal?.let { it.extractInstrumentName() }
                ?: opened.symbol.extractInstrumentName()

            TradeCard.InstrumentVolume(
                name = instrumentName,
                direction = opened.direction,
                lot = opened.volume,
                modifier = Modifier.weight(1f)
            )
        },
        rowThird = {
            TradeCard.Profit(
                money = opened.profit,
                modifier = Modifier.align(Alignment.Top)
            )
        },
        modifier = modifier
    )
}
