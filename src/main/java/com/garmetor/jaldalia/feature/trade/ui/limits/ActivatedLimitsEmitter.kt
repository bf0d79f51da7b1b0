/*
 * Forwards trade limits from a supplied flow into the calling collector, but only when enabled.
 */
package com.garmetor.jaldalia.feature.trade.ui.limits

import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

private class ActivatedLimitsEmitter(private val block: suspend () -> Flow<TradeLimit>) {

    suspend fun FlowCollector<TradeLimit>.emitLimits(enabled: Boolean) {
        // When disabled, block is never invoked and emitAll returns without emitting anything.
        val limitFlow = if (enabled) block() else emptyFlow()
        emitAll(flow = limitFlow)
    }
}
