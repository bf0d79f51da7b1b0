/*
 * Passes on to the downstream collector only values that are PortfolioFlowEvent; every other value
 * is dropped without being emitted.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.jaldalia.feature.portfolio.ui.screen.navigation.PortfolioFlowEvent

import kotlinx.coroutines.flow.FlowCollector

class PortfolioEventsCollector(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is PortfolioFlowEvent) {
            downstream.emit(value = value)
        }
    }
}
