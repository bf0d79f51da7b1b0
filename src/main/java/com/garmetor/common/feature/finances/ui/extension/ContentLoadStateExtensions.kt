package com.garmetor.common.feature.finances.ui.extension

import com.garmetor.common.feature.finances.domain.entity.BadPayMethodError
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.UiError
import com.garmetor.core.ui.content.UiMessage
import ru.evlarex.resources.resRef

/**
 * Преобразует общую ошибку типа ошибки оплаты в специальное отображение экрана
 *
 * @return результат с преобразованной ошибкой
 */
internal fun ContentLoadState.mapBadPayMethodErrorMessage() =
    mapError { error ->
        when (error.cause) {
            is BadPayMethodError -> error.copy(
                message = UiMessage(
                    title = resRef(R.string.payment_emptyState_paymentUnavailable_title),
                    description = resRef(R.string.payment_emptyState_paymentUnavailable_subtitle)
                )
            )

            else -> error
        }
    }

/**
 * Mapping of ContentLoadState#Error
 *
 * @param mapper: mapping function
 */
internal fun ContentLoadState.mapError(mapper: (UiError) -> UiError) = when (this) {
    is ContentLoadState.NotStarted, is ContentLoadState.Loading, is ContentLoadState.Ready -> this
    is ContentLoadState.Error -> ContentLoadState.Error(error = mapper(error))
}
