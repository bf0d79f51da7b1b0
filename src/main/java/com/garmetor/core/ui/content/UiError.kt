/*
 * Holds a UiMessage, an optional cause and optional composable content, and the TextRef
 * constructor wraps a title in a UiMessage only.
 */
package com.garmetor.core.ui.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import ru.evlarex.resources.TextRef

@Immutable
data class UiError(
    val message: UiMessage,
    val cause: Throwable? = null,
    val content: (@Composable () -> Unit)? = null,
) {

    constructor(title: TextRef) : this(
        message = UiMessage(title)
    )
}
