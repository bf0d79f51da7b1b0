/*
 * Each collection collects the upstream flow again through CloseTradeResultFilter, so collectors
 * receive only CloseTradeResponse values.
 */
package com.garmetor.jaldalia.feature.trade.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CloseTradeResultFlow(
    private val upstream: Flow<Any>
): Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream
            .collect(CloseTradeResultFilter(collector))
    }
}
