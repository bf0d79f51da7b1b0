/*
 * A cold flow that, on each collect, subscribes to the configuration upstream and emits pairs
 * through WithConfigurationPairCollector. The outer value is the same for every pair and every
 * collection.
 */
package com.garmetor.common.feature.feedback.domain

import com.garmetor.common.feature.feedback.domain.entity.FeedbackConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// mapped flow
internal class WithConfigurationPairFlow<T>(
    private val upstream: Flow<FeedbackConfiguration>,
    private val outerValue: T
) : Flow<Pair<T, FeedbackConfiguration>> {
    override suspend fun collect(collector: FlowCollector<Pair<T, FeedbackConfiguration>>) {
        upstream.collect(WithConfigurationPairCollector(collector, outerValue))
    }
}
