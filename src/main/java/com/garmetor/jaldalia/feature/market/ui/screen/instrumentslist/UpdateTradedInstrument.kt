/*
 * Refreshes the traded instrument in ViewState from a money, balance and instrument Triple. It
 * stores the trade cost and that cost's share of the available balance as a formatted percent, and
 * it flags whether the cost is higher than the available balance.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import com.garmetor.common.domain.entity.Balance
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.domain.toPercentageOf
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi

internal suspend fun ViewState.updateTradedInstrument(
    moneyBalanceInstrument: Triple<Money, Balance, InstrumentUi>,
): ViewState {
    val (money, balance, instrument) = moneyBalanceInstrument
    return copy(
        tradedInstrument = tradedInstrument.copy(
            instrument = instrument,
            percentageOfAmount = money.value.toBigDecimal()
                .toPercentageOf(balance.available.value.toBigDecimal())
                .formatPercent(),
            tradeCost = money,
        ),
        // the required amount exceeds the available balance
        tradeCostExceedsBalance = money.value > balance.available.value,
    )
}
