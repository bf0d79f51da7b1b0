/*
 * Computes order limit values for one instrument from its details and the current quotes. The
 * trading data, calculation parameters and threshold are bound at construction, and invoke unpacks
 * params into calculateOrderLimitValues.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.InstrumentDetails
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit

internal class OrderLimitCalculation(
    private val trading: TradingInitNetworkModel,
    private val params: TradeLimit.CalculationParams,
    private val threshold: TradeLimit.Threshold,
) {

    /**
     * Takes (details, quotes) in this order so that a method reference to it can serve as a
     * two-argument combine transform.
     */
    suspend operator fun invoke(
        details: InstrumentDetails,
        quotes: Map<String, QuoteNetworkModel>
    ) =
        calculateOrderLimitValues(
            trading.account,
            details,
            quotes,
            params.direction,
            params.mode,
            params.volume,
            params.openingPrice,
            params.limit,
            threshold
        )

}
