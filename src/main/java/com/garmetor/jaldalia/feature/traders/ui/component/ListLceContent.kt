/*
 * Supplies list-styled loading and error slots on top of LceContent, which picks the slot to show
 * from the ContentLoadState. ListLceContent is the entry point, and LoadingIndicator and
 * ErrorMessage are its slot bodies. Both fill the width with 16dp padding, so they sit inline
 * where list items would be.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.uikit.component.CircularLoader
import com.garmetor.uikit.component.LceContent

@Composable
internal fun LoadingIndicator() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularLoader()
    }
}

@Composable
internal fun ErrorMessage(state: ContentLoadState.Error) {
    // The message is read through rememberUpdatedState, so a new Error state carrying different
    // text recomposes ListErrorMessage with the latest message.
    val message by rememberUpdatedState(state.error.message)
    ListErrorMessage(
        message = message,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    )
}

/**
 * List variant of LceContent: loading shows LoadingIndicator, and errors render through
 * ErrorMessage.
 */
@Composable
internal fun ListLceContent(
    state: ContentLoadState,
    content: @Composable () -> Unit,
) {
    LceContent(
        state = state,
        loading = { LoadingIndicator() },
        error = { ErrorMessage(it) },
        ready = content,
    )
}
