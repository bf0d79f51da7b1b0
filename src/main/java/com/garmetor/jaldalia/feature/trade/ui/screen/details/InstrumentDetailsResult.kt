/*
 * Closed set of results the instrument details screen hands back, so a `when` over them can cover
 * every case. Each result carries only what its receiver needs: a direction, a single trade, or a
 * list of trades.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade

@Immutable
sealed interface InstrumentDetailsResult {
    @Immutable
    data class OpenTrade(val direction: ActiveTrade.Instrument.Direction) : InstrumentDetailsResult
    @Immutable
    data object Analytics : InstrumentDetailsResult
    @Immutable
    data object Chart : InstrumentDetailsResult
    @Immutable
    data class CloseTrade(val trade: ActiveTrade.Instrument) : InstrumentDetailsResult
    @Immutable
    data class ChangeTrade(val trade: ActiveTrade.Instrument) : InstrumentDetailsResult
    @Immutable
    data class TradeDetails(val trade: ActiveTrade.Instrument) : InstrumentDetailsResult
    /**
     * Bulk actions carry the whole list, and pending orders and opened trades are kept apart by
     * type.
     */
    @Immutable
    data class CancelAllPendingOrders(val orders: List<ActiveTrade.Instrument.Pending>) : InstrumentDetailsResult
    @Immutable
    data class CLoseAllTrades(val trades: List<ActiveTrade.Instrument.Opened>) : InstrumentDetailsResult
}
