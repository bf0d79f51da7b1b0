/*
 * Shows one closed trade of an instrument as a three-row TradeCard: the instrument icon first,
 * then its name, side, color and volume, then the profit with the close time. Each slot lambda
 * only maps fields of the ClosedTrade.Instrument onto TradeCard parts, and the caller's modifier
 * is applied to the card as a whole.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmetor.common.ui.entity.separatedicon.toUiModel
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.jaldalia.feature.trade.ui.component.TradeCard
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName

@Composable
internal fun InstrumentClosedTradeCard(
    instrument: ClosedTrade.Instrument,
    modifier: Modifier = Modifier,
) {
    TradeCard(
        rowFirst = {
            TradeCard.InstrumentIcon(
                leadingIcon = instrument.icon.toUiModel(),
            )
        },
        rowSecond = {
            TradeCard.InstrumentVolume(
                name = instrument.symbolOriginal.extractInstrumentName(),
                side = instrument.tradeType,
                color = instrument.tradeColor,
                lot = instrument.volume,
                modifier = Modifier.weight(1f),
            )
        },
        rowThird = {
            TradeCard.ProfitWithDateTime(
                money = instrument.profit,
                dateTime = instrument.closeTime,
                equivalentRate = instrument.digits,
            )
        },
        modifier = modifier,
    )
}
