package com.garmetor.common.feature.feedback.domain

import com.garmetor.common.feature.feedback.domain.entity.FeedbackConfiguration
import kotlinx.coroutines.flow.FlowCollector

/**
 * Передает полученную пару дальше,
 * если ее первый элемент больше или равен значению,
 * указанному в свойстве [FeedbackConfiguration.analyticsReadingCount].
 *
 * @property downstream Приемник значений.
 */
internal class AnalyticsReadingCollector(
    private val downstream: FlowCollector<Pair<Int, FeedbackConfiguration>>,
) : FlowCollector<Pair<Int, FeedbackConfiguration>> {

    override suspend fun emit(value: Pair<Int, FeedbackConfiguration>) {
        // The threshold is inclusive. With analyticsReadingCount 5, a count of 5 is forwarded and
        // 4 is dropped. Each pair is checked against the configuration it carries.
        if (value.first >= value.second.analyticsReadingCount) downstream.emit(value)
    }
}
