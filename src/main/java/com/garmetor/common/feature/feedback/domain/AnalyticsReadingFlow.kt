package com.garmetor.common.feature.feedback.domain

import com.garmetor.common.feature.feedback.domain.entity.FeedbackConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Фильтрует переданные данные
 * только когда первый элемент переданного значения больше или равен значению,
 * указанному в свойстве [FeedbackConfiguration.analyticsReadingCount].
 *
 * @property upstream Источник с исходными данными.
 */
internal class AnalyticsReadingFlow(
    private val upstream: Flow<Pair<Int, FeedbackConfiguration>>,
) : Flow<Pair<Int, FeedbackConfiguration>> {

    /**
     * Each collect wraps the given collector anew and collects upstream again, so separate
     * collectors share no state.
     */
    override suspend fun collect(collector: FlowCollector<Pair<Int, FeedbackConfiguration>>) {
        upstream.collect(AnalyticsReadingCollector(collector))
    }
}
