/*
 * On each collect, collects upstream through an UnfilteredEventsCollector built around the
 * caller's collector; this class filters nothing itself.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnfilteredEventsFlow(private val upstream: Flow<Any>) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(UnfilteredEventsCollector(collector = collector))
    }
}
