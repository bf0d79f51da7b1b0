package com.garmetor.common.websocket.data

import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel

/**
 * Treats two trading init models as equal when their lists of all instruments are equal.
 */
private object BalanceAllInstrumentsComparison :
    (TradingInitNetworkModel, TradingInitNetworkModel) -> Boolean {
    /**
     * Only allInstruments is compared, so models differing in any other field count as equal.
     */
    override fun invoke(
        first: TradingInitNetworkModel,
        second: TradingInitNetworkModel,
    ) =
        first.allInstruments == second.allInstruments
}
