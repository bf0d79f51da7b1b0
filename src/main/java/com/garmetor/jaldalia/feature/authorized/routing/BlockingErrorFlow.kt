/*
 * Exposes only an upstream flow's BlockingError values, and each collect starts a fresh upstream
 * collection through BlockingErrorCollector.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BlockingErrorFlow(private val upstream: Flow<Any?>): Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(BlockingErrorCollector(collector))
    }
}
