/*
 * Pairs a given value with each feedback configuration taken from the model's state. The
 * configurations come through mapDistinctNotNullChanges with StateToFeedbackConfiguration, and are
 * emitted until that flow ends.
 */
package com.garmetor.common.feature.feedback.domain

import com.garmetor.common.feature.feedback.domain.entity.FeedbackConfiguration
import com.garmetor.core.domain.mapDistinctNotNullChanges
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class WithConfigurationFlatMapLatest<T>(private val model: FeedbackModel) {
    suspend operator fun invoke(collector: FlowCollector<Pair<T, FeedbackConfiguration>>, value: T) {
        val distinctChanges = mapDistinctNotNullChanges(model.state, StateToFeedbackConfiguration()::invoke)
        // emitAll suspends while the configuration flow is active, and every pair carries the same
        // value passed in.
        collector.emitAll(WithConfigurationPairFlow(distinctChanges, value))
    }
}
