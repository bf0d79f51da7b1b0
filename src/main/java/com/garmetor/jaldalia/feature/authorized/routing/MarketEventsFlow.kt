/*
 * Filtering happens lazily at collection time. Each collect call starts a fresh collection of
 * upstream and wraps the caller's collector in a MarketEventsCollector.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Decorator-обёртка, пропускающая наружу **только** [MarketFlowEvent]-emit'ы.
 * Паттерн [DashboardEventsFlow].
 */
class MarketEventsFlow(private val upstream: Flow<Any>) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(MarketEventsCollector(downstream = collector))
    }
}
