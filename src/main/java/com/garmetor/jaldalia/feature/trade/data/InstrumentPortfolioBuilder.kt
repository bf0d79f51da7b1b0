/*
 * Maps trading init data to a Portfolio for one instrument. It looks up the instrument by symbol,
 * then passes it to toInstrumentPortfolio along with quotes, trailing stops and the repository's
 * icon creator.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.jaldalia.feature.trade.data.mappers.toInstrumentPortfolio
import com.garmetor.jaldalia.feature.trade.domain.entity.Portfolio
import com.garmetor.jaldalia.feature.trade.domain.entity.TrailingStop

internal class InstrumentPortfolioBuilder(
    private val symbol: String,
    private val repository: TradeDataRepository,
) {
    suspend operator fun invoke(
        tradingInitNetworkModel: TradingInitNetworkModel,
        quotes: Map<String, QuoteNetworkModel>,
        trailingStops: List<TrailingStop>,
    ): Portfolio? {
        // A symbol with no matching instrument yields null instead of a portfolio.
        val instrument = tradingInitNetworkModel.selectInstrument(symbol) ?: return null
        return tradingInitNetworkModel.toInstrumentPortfolio(
            instrument,
            quotes,
            repository.instrumentIconCreator,
            trailingStops,
        )
    }
}
