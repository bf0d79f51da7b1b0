package com.garmetor.common.feature.feedback.domain

/**
 * Возвращает кол-во просмотренных аналитических статей из состояния [context].
 *
 * @param context Текущее состояние [FeedbackModel].
 */
internal class AnalyticsArticlesViewedReader {

    /**
     * This only reads the passed state; the count is never changed here.
     */
    suspend operator fun invoke(context: FeedbackModel.State): Int = context.analyticsArticlesViewed
}
