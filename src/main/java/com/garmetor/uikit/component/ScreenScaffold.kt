/*
 * Renders the shared error and loading states of a screen. The error view prefers custom content
 * carried by the error and otherwise shows the error's message across the whole area. The loading
 * view centers a circular loader.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmetor.core.ui.content.ContentLoadState

object ScreenScaffold {

    @Composable
    fun ContentError(error: ContentLoadState.Error) {
        // When content is null, the elvis falls back to ErrorMessage filling the whole area.
        error.error.content?.invoke()
            ?: ErrorMessage(
                message = error.error.message,
                modifier = Modifier.fillMaxSize()
            )
    }

    @Composable
    fun ContentLoading() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) { CircularLoader() }
    }
}
