/*
 * Turns a State flow into a flow of recommendation sets by wrapping each downstream collector in
 * SignalsFilterRecommendationCollector and collecting the upstream through it.
 */
package com.garmetor.jaldalia.feature.trade.domain

import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.jaldalia.feature.trade.domain.TradeModel.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SignalsFilterRecommendationFlow(
    private val upstream: Flow<State>,
) : Flow<HashSet<Signal.Recommendation>> {
    override suspend fun collect(collector: FlowCollector<HashSet<Signal.Recommendation>>) {
        // Suspends until the upstream completes, emitting one set per upstream state.
        SignalsFilterRecommendationCollector(collector)
            .also { upstream.collect(it) }
    }
}
