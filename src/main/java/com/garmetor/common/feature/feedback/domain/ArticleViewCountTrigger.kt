package com.garmetor.common.feature.feedback.domain

import kotlinx.coroutines.flow.update

/**
 * Обновляет кол-во просмотренных аналитических статей пользователем.
 *
 * @property model Модель [FeedbackModel].
 */
internal class ArticleViewCountTrigger(
    private val model: FeedbackModel,
) : FeedbackModel.DeferredTrigger {

    override suspend fun run() {
        // update retries the lambda when the state changes concurrently, so parallel runs do not
        // lose an increment.
        model.state.update { it.copy(analyticsArticlesViewed = it.analyticsArticlesViewed + 1) }
    }
}
