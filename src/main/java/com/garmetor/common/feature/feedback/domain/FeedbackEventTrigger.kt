package com.garmetor.common.feature.feedback.domain

import com.garmetor.common.feature.feedback.domain.entity.FeedbackConfiguration
import com.garmetor.common.feature.feedback.domain.entity.FeedbackEvent

/**
 * Отправляет событие [FeedbackEvent], если это доступно для [configuration].
 *
 * @property model Модель [FeedbackModel].
 * @property configuration Текущая конфигурация обратной связи.
 */
internal class FeedbackEventTrigger(
    private val model: FeedbackModel,
    private val configuration: FeedbackConfiguration,
) : FeedbackModel.DeferredTrigger {

    override suspend fun run() {
        // Whether the event is emitted is decided by emitIfAvailable, using the configuration
        // captured at construction.
        model.emitIfAvailable(FeedbackEvent(false), configuration)
    }
}
