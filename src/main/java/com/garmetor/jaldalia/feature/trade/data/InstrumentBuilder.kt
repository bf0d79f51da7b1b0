/*
 * Builds a domain Instrument by delegating to the instrument mapper on TradingInitNetworkModel. It
 * combines the symbol and repository fixed at construction with the statistics, quotes and zone
 * offset given on each call.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.common.websocket.data.entity.TradingStatisticsNetworkModel
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.trade.data.mappers.instrument
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument

import java.time.ZoneOffset

internal class InstrumentBuilder(
    private val symbol: Symbol,
    private val repository: TradeDataRepository,
) {
    /**
     * Statistics may be null and go to the mapper as they are, and the icon creator is read from
     * the repository on each call.
     */
    suspend operator fun invoke(
        tradingInitNetworkModel: TradingInitNetworkModel,
        statisticsNetworkModel: TradingStatisticsNetworkModel?,
        quotes: Map<String, QuoteNetworkModel>,
        zoneOffset: ZoneOffset,
    ): Instrument {
        return tradingInitNetworkModel.instrument(
            zoneOffset,
            symbol,
            statisticsNetworkModel,
            quotes,
            repository.instrumentIconCreator,
        )
    }
}
