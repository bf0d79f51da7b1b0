/*
 * Each collection collects the upstream flow again through CloseTradeEventFilter, so collectors
 * receive only message events.
 */
package com.garmetor.jaldalia.feature.trade.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CloseTradeEventFlow(
    private val upstream: Flow<Any>
): Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream
            .collect(CloseTradeEventFilter(collector))
    }
}
