/*
 * A flow that wraps each collector in an UpdateTradeAwaitCollector before it collects the source
 * flow.
 */
package com.garmetor.jaldalia.feature.trade.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateTradeAwaitFlow(private val source: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(UpdateTradeAwaitCollector(collector))
    }
}
