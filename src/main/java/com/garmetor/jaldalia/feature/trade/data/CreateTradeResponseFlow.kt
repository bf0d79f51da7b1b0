/*
 * Wraps an untyped flow so that each collector sees only CreateTradeResponse values, filtered by
 * CreateTradeResponseCollector.
 */
package com.garmetor.jaldalia.feature.trade.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateTradeResponseFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(CreateTradeResponseCollector(collector))
    }
}
