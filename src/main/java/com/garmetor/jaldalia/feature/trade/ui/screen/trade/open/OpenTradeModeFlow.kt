/*
 * Builds the screen's display flow: the view model's state is narrowed by a mode-specific mapper
 * and transformed, and the result is combined with the balance, so nothing is emitted until both
 * sides have emitted once.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest

// Picks the state source for the current mode and joins it with the account balance.
internal fun OpenTradeViewModel.modeFlow(mode: ActiveTrade.Instrument.Mode) = combine(
    when (mode) {
        // transformLatest cancels an unfinished transform when a newer mapped state arrives.
        ActiveTrade.Instrument.Mode.Trade -> stateFlow
            .mapDistinctChanges(TradeModeMapper)
            .transformLatest(onePointCostTransform(this))
        ActiveTrade.Instrument.Mode.Order -> stateFlow
            .mapDistinctChanges(OrderModeMapper)
            .transformLatest(orderTransform(this))
    },
    accountsModel.balance,
    balanceCombiner,
)
