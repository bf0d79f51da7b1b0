package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.runtime.Composable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.uikit.component.LceContent

/**
 * List variant of LceContent: loading shows LoadingIndicator, and errors render through
 * ListErrorMessage.
 */
@Composable
internal fun ListLceContent(
    state: ContentLoadState,
    content: @Composable () -> Unit,
) {
    LceContent(
        state = state,
        loadingIndicator = { LoadingIndicator() },
        errorMessage = { ListErrorMessage(it) },
        content = content,
    )
}
