/*
 * Adapts a downstream collector of recommendation sets into a State collector: each incoming
 * state's signals-filter recommendations are copied into a new HashSet and emitted downstream.
 */
package com.garmetor.jaldalia.feature.trade.domain

import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.jaldalia.feature.trade.domain.TradeModel.State
import kotlinx.coroutines.flow.FlowCollector

internal class SignalsFilterRecommendationCollector(
    private val collector: FlowCollector<HashSet<Signal.Recommendation>>,
) : FlowCollector<State> {
    override suspend fun emit(value: State) {
        collector.emit(value.signalsFilter.recommendations.toHashSet())
    }
}
