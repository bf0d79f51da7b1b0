/*
 * Turns each incoming feedback configuration into a pair, with the fixed outer value first. It
 * passes the pair straight downstream, suspending until the downstream collector accepts it.
 */
package com.garmetor.common.feature.feedback.domain

import com.garmetor.common.feature.feedback.domain.entity.FeedbackConfiguration
import kotlinx.coroutines.flow.FlowCollector

// Mapped flow downstream collector
internal class WithConfigurationPairCollector<T>(
    private val downstream: FlowCollector<Pair<T, FeedbackConfiguration>>,
    private val outerValue: T
) : FlowCollector<FeedbackConfiguration> {
    override suspend fun emit(value: FeedbackConfiguration) {
        return downstream.emit(outerValue to value)
    }
}
