/*
 * Pairs a retry callback with an optional mapper from throwable to UiError.
 */
package com.garmetor.core.ui.content

import androidx.compose.runtime.Immutable

@Immutable
open class ErrorActions(
    val retry: () -> Unit,
    val mapper: (Throwable) -> UiError? = { null },
)
