package com.garmetor.uikit.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import com.garmetor.core.ui.content.ContentLoadState

/**
 * Used when there is no data returned, only loading or error state
 */
@Composable
fun LceContent(
    state: ContentLoadState,
    loading: @Composable () -> Unit = { ScreenScaffold.ContentLoading() },
    error: @Composable (ContentLoadState.Error) -> Unit = { ScreenScaffold.ContentError(it) },
    ready: @Composable () -> Unit
) {
    // NotStarted shares the loading slot, so nothing blank is shown before the first load starts.
    when (state) {
        is ContentLoadState.NotStarted,
        is ContentLoadState.Loading  -> loading()

        is ContentLoadState.Error    -> error(state)

        is ContentLoadState.Ready    -> ready()
    }
}

/**
 * Once ready, shows [ready] with the value from [content],
 * or [loading] while that value is still null
 */
@Composable
fun <C> LceContent(
    state: ContentLoadState,
    content: () -> C,
    loading: @Composable () -> Unit = { ScreenScaffold.ContentLoading() },
    error: @Composable (ContentLoadState.Error) -> Unit = { ScreenScaffold.ContentError(it) },
    ready: @Composable (C) -> Unit
) {
    when (state) {
        is ContentLoadState.NotStarted,
        is ContentLoadState.Loading -> loading()

        is ContentLoadState.Error   -> error(state)

        is ContentLoadState.Ready   -> {
            // content() is read again on every recomposition while Ready, and the delegate always
            // gives the latest result.
            val value by rememberUpdatedState(content())

            // A null result while Ready is still shown as loading, so ready only ever receives a
            // non-null value.
            if (value == null) {
                loading()
            } else {
                ready(value)
            }
        }
    }
}
