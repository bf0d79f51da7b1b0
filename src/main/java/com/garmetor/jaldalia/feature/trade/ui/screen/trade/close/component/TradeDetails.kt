/*
 * Renders the close-trade summary as a three-row trade card: a direction-aware instrument icon,
 * the instrument name with its lot volume, and the money amount with a profit percentage. Pending
 * instruments always show a zero percentage, whatever profitPercent is passed.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.close.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.ui.entity.separatedicon.toUiModel
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.ui.component.TradeCard
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName

import java.math.BigDecimal

@Composable
fun TradeDetails(
    instrument: ActiveTrade.Instrument,
    money: Money,
    profitPercent: BigDecimal,
    modifier: Modifier = Modifier
) {
    TradeCard(
        rowFirst = {
            TradeCard.InstrumentIcon(
                leadingIcon = instrument.icon?.toUiModel(),
                direction = instrument.direction
            )
        },
        rowSecond = {
            TradeCard.InstrumentVolume(
                name = instrument.symbolOriginal?.extractInstrumentName()
                    ?: instrument.symbol.extractInstrumentName(),
                direction = instrument.direction,
                lot = instrument.volume,
                modifier = Modifier.weight(weight = 1f)
            )
        },
        rowThird = {
            TradeCard.ProfitWithPercent(
                money = money,
                // Pending orders have no profit yet
                percent = when(instrument) {
                    is ActiveTrade.Instrument.Opened -> profitPercent
                    is ActiveTrade.Instrument.Pending -> BigDecimal.ZERO
                }
            )
        },
        modifier = modifier
    )
}
