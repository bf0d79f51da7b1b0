/*
 * Narrows each trading init model from the upstream to its account instruments map; collecting
 * starts a new upstream collection, and identical consecutive maps are passed on unfiltered.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AccountInstrumentsFlow(
	private val upstream: Flow<TradingInitNetworkModel>
): Flow<Map<String, InstrumentNetworkModel>> {
	override suspend fun collect(collector: FlowCollector<Map<String, InstrumentNetworkModel>>) {
		upstream.collect { model ->
			collector.emit(value = model.accountInstruments) 
		}
	}
}
