package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmetor.common.ui.entity.separatedicon.toUiModel
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.jaldalia.feature.trade.ui.component.TradeCard
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName

/**
 * Card for one closed trade. The date slot gets the trade's close time, even though the parameter
 * is named openTime.
 */
@Composable
internal fun InstrumentClosedTradeCard(
    instrument: ClosedTrade.Instrument,
    modifier: Modifier = Modifier,
) {
    TradeCard(
        instrumentIcon = {
            TradeCard.InstrumentIcon(
                icon = instrument.icon.toUiModel(),
            )
        },
        instrumentVolume = {
            TradeCard.InstrumentVolume(
                name = instrument.symbolOriginal.extractInstrumentName(),
                tradeType = instrument.tradeType,
                tradeIconColor = instrument.tradeColor,
                volume = instrument.volume,
                modifier = Modifier.weight(1f),
            )
        },
        profitWithDateTime = {
            TradeCard.ProfitWithDateTime(
                profit = instrument.profit,
                openTime = instrument.closeTime,
                digits = instrument.digits,
            )
        },
        modifier = modifier,
    )
}
