/*
 * Error payload: a UiMessage, an optional Throwable cause and optional Composable content.
 */
package app.menu

import androidx.compose.runtime.Composable

data class UiError(
    val message: UiMessage,
    val cause: Throwable? = null,
    val content: (@Composable () -> Unit)? = null
)
