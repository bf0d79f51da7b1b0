package com.garmetor.jaldalia.feature.authorized.routing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Decorator-обёртка над upstream [Flow], который пропускает наружу **только**
 * [DashboardFlowEvent]-emit’ы, фильтруя всё остальное.
 */
class DashboardEventsFlow(private val upstream: Flow<Any>) : Flow<Any> {

    /**
     * A new filtering collector is built for every collect call, so concurrent collectors never
     * share filter state.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(DashboardEventsCollector(downstream = collector))
    }
}
