/*
 * Turns every open-trades chart event into a bare Unit, so collectors learn only that an event
 * arrived, one signal per upstream emission, repeats included.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.ChartTradesOpenNetworkModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChartTradesOpenUnitFlow(
	private val upstream: Flow<ChartTradesOpenNetworkModel>
) : Flow<Unit> {
	override suspend fun collect(collector: FlowCollector<Unit>) {
		upstream.collect {
			collector.emit(value = Unit) 
		}
	}
}
