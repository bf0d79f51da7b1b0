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

// Repeats body while it fails with an ApiError that shouldThrowError does not accept.
internal fun <T> retryOnRequestFailed(
    shouldThrowError: ((throwable: Throwable) -> Boolean)? = null,
    body: () -> T,
): T {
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

                    // Any other non-ApiError propagates. An ApiError falls through and body runs
                    // again at once.
                    error !is ApiError -> throw error
                }
            }
        }
    }
}
