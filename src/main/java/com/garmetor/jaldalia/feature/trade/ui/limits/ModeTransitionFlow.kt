/*
 * Filters a stream of mode pairs down to transitions from Input to Calculation, passing each
 * matching pair through unchanged and dropping all others.
 */
package com.garmetor.jaldalia.feature.trade.ui.limits

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ModeTransitionFlow(
    private val upstream: Flow<Pair<LimitsConfigurationEngine.Mode, LimitsConfigurationEngine.Mode>>
) : Flow<Pair<LimitsConfigurationEngine.Mode, LimitsConfigurationEngine.Mode>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<LimitsConfigurationEngine.Mode, LimitsConfigurationEngine.Mode>>
    ) {
        upstream.collect { pair ->
            if (pair.first == LimitsConfigurationEngine.Mode.Input
                && pair.second == LimitsConfigurationEngine.Mode.Calculation
            ) {
                collector.emit(pair)
            }
        }
    }
}
