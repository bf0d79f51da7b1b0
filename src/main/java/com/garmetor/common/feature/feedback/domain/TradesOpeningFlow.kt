package com.garmetor.common.feature.feedback.domain

import com.garmetor.common.feature.feedback.domain.entity.FeedbackConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Фильтрует переданные данные
 * только когда первый элемент переданного значения больше или равен значению,
 * указанному в свойстве [FeedbackConfiguration.tradesOpeningInDemoModeCount].
 *
 * @property upstream Источник с исходными данными.
 */
internal class TradesOpeningFlow(
    private val upstream: Flow<Pair<Int, FeedbackConfiguration>>,
) : Flow<Pair<Int, FeedbackConfiguration>> {

    /**
     * Each collect starts a new upstream collection with a fresh filtering collector, so separate
     * collectors share no state.
     */
    override suspend fun collect(collector: FlowCollector<Pair<Int, FeedbackConfiguration>>) {
        upstream.collect(TradesOpeningCollector(collector))
    }
}
