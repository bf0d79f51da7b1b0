/*
 * Replaces the view state's trading availability with a map built from symbol and availability
 * pairs; a repeated symbol keeps its last value.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability

internal class TradingStateCombiner {
    suspend operator fun invoke(
        prev: ViewState,
        list: List<Pair<Symbol, TradingAvailability>>,
    ) = prev.copy(tradingAvailability = list.toMap())
}
