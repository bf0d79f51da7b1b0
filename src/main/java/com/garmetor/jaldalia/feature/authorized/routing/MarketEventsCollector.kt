/*
 * Forwards to the downstream collector only MarketFlowEvent values and drops everything else.
 * MarketEventsFlow wraps its upstream with this collector.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.jaldalia.feature.market.ui.navigation.MarketFlowEvent

import kotlinx.coroutines.flow.FlowCollector

class MarketEventsCollector(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is MarketFlowEvent) {
            downstream.emit(value = value)
        }
    }
}
