package com.garmetor.common.feature.finances.domain.common

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.core.domain.entity.ApiError
import java.util.concurrent.CancellationException

/**
 * For each Selector with custom values, keeps its value if it matches one, otherwise selects the
 * first custom option. Other selectors stay unchanged.
 */
internal fun Form.initValueWithCustomValues(): Form {
    val selectorsWithCustomValues = fieldsById.values.filterIsInstance<Selector>()
    // The fold passes the updated form along, so each change builds on earlier ones.
    return selectorsWithCustomValues.fold(this) { form, selector ->
        if (selector.customValues.isEmpty()) form
        else {
            val optionId = selector.customValues.find { it.id == selector.value } ?: selector.customValues.firstOrNull()
            form.applyFieldChange(selector.id, optionId
                ?.id
                ?: Selector.Option.NotSelected
            )
        }
    }
}

// A server that keeps answering with an ApiError is asked again at most this many times.
internal const val API_ERROR_RETRIES = 3

// Repeats body while it fails with an ApiError that shouldThrowError does not accept, at most
// API_ERROR_RETRIES times.
internal fun <T> retryOnRequestFailed(
    shouldThrowError: ((throwable: Throwable) -> Boolean)? = null,
    body: () -> T,
): T {
    var retries = 0
    while (true) {
        val result: Result<T, Throwable> = try {
            Ok(body())
        } catch (e: Throwable) {
            Err(e)
        }
        when (result) {
            is Ok -> return result.value
            is Err -> {
                val error = result.error
                when {
                    // Checked first, so coroutine cancellation is never retried or passed to
                    // shouldThrowError.
                    error is CancellationException -> throw error

                    shouldThrowError != null && shouldThrowError(error) -> throw error

                    // Any other non-ApiError propagates, and so does the ApiError after the last
                    // retry. Otherwise body runs again at once.
                    error !is ApiError || retries++ == API_ERROR_RETRIES -> throw error
                }
            }
        }
    }
}
