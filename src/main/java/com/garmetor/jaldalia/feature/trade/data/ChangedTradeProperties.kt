/*
 * Groups a trade, its quote, a trailing stop setting and a minimum price change into one value
 * with data-class equality and copy.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradeNetworkModel
import com.garmetor.jaldalia.feature.trade.domain.entity.TrailingStop
import java.math.BigDecimal

internal data class ChangedTradeProperties(
    val trade: TradeNetworkModel,
    val quote: QuoteNetworkModel,
    val trailingStop: TrailingStop,
    val minPriceChange: BigDecimal
)
