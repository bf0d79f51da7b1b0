/*
 * Holds four composable lambdas that delegate to ScreenScaffold. Two take no input and render
 * ContentLoading. The other two take a ContentLoadState.Error and pass it to ContentError. The
 * lambdas in each pair behave the same but are distinct instances.
 */
package com.garmetor.uikit.component

import androidx.compose.runtime.Composable
import com.garmetor.core.ui.content.ContentLoadState

internal object `ComposableSingletons$LceContentKt` {

    internal val `lambda$_1632929598`: @Composable () -> Unit = {
        renderContentLoadingPreview()
    }

    /**
     * The error state arrives as the lambda's only parameter `it` and is forwarded unchanged, so
     * what ContentError shows depends only on that state.
     */
    internal val `lambda$1124682656`: @Composable (ContentLoadState.Error) -> Unit = {
        renderContentErrorPreview(it)
    }

    internal val `lambda$_617169265`: @Composable () -> Unit = {
        renderContentLoadingAltPreview()
    }

    /**
     * Forwards the error state the same way as the lambda above but is kept as a separate
     * instance.
     */
    internal val `lambda$675877869`: @Composable (ContentLoadState.Error) -> Unit = {
        renderContentErrorAltPreview(it)
    }

    /** Renders [ScreenScaffold.ContentLoading]. */
    @Composable
    private fun renderContentLoadingPreview() {
        ScreenScaffold.ContentLoading()
    }

    /** Renders [ScreenScaffold.ContentLoading]. */
    @Composable
    private fun renderContentLoadingAltPreview() {
        ScreenScaffold.ContentLoading()
    }

    /** Renders [ScreenScaffold.ContentError] for the given error state. */
    @Composable
    private fun renderContentErrorPreview(state: ContentLoadState.Error) {
        ScreenScaffold.ContentError(state)
    }

    /** Renders [ScreenScaffold.ContentError] for the given error state. */
    @Composable
    private fun renderContentErrorAltPreview(state: ContentLoadState.Error) {
        ScreenScaffold.ContentError(state)
    }
}
