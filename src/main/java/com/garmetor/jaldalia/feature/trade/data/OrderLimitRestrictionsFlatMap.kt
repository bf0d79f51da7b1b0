/*
 * Streams order limit restrictions for one symbol, recalculated from fixed parameters whenever its
 * instrument details or the quotes change.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class OrderLimitRestrictionsFlatMap(
	private val repository: TradeDataRepository,
	private val params: TradeLimit.RestrictionsParams,
) {
	suspend operator fun invoke(
		collector: FlowCollector<TradeLimit.Restrictions?>,
		tradingInitNetworkModel: TradingInitNetworkModel,
	) {
		// The account comes from the given init model and stays fixed for this call; combine emits
		// nothing until both sources have a value, and emitAll suspends until the combined flow
		// ends.
		repository.webSocketEventSource.tradingInstrument(params.symbol)
			.combine(repository.webSocketEventSource.quotes) { instrumentDetails, quotes ->
				calculateOrderLimitRestrictions(
					tradingInitNetworkModel.account,
					instrumentDetails,
					quotes,
					params.direction,
					params.mode,
					params.volume,
					params.openingPrice,
					params.limitType
				)
			}
			.also { collector.emitAll(it) }
	}
}
