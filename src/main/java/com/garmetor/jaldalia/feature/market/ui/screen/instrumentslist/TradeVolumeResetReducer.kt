/*
 * Closes the trade sheet and clears trade inputs: tradeVolumeState goes back to its defaults, and
 * the selected account and instrument become null.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import com.garmetor.jaldalia.feature.trade.ui.component.TradeVolumeState

internal val TradeVolumeResetReducer: suspend (ViewState, Unit) -> ViewState =
    { state, _ ->
        state.copy(
            showTradeSheet = false,
            tradeVolumeState = TradeVolumeState(),
            selectedAccount = null,
            instrumentForTrade = null,
        )
    }
