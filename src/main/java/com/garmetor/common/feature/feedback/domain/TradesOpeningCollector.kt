package com.garmetor.common.feature.feedback.domain

import com.garmetor.common.feature.feedback.domain.entity.FeedbackConfiguration
import kotlinx.coroutines.flow.FlowCollector

/**
 * Передает полученную пару дальше,
 * если ее первый элемент больше или равен значению,
 * указанному в свойстве [FeedbackConfiguration.tradesOpeningInDemoModeCount].
 *
 * @property downstream Приемник значений.
 */
internal class TradesOpeningCollector(
    private val downstream: FlowCollector<Pair<Int, FeedbackConfiguration>>,
) : FlowCollector<Pair<Int, FeedbackConfiguration>> {

    override suspend fun emit(value: Pair<Int, FeedbackConfiguration>) {
        // The threshold is inclusive. With tradesOpeningInDemoModeCount 3, counts 3 and 4 pass and
        // 2 is dropped. Each pair is checked against its own configuration.
        if (value.first >= value.second.tradesOpeningInDemoModeCount) downstream.emit(value)
    }
}
