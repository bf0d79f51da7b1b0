/*
 * Draws the placeholder shown while messages load: a 24dp circular loader with a 2dp stroke,
 * centered in a full-width box that is 164dp tall.
 */
package com.garmetor.common.feature.chats.ui.screen.room.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.uikit.component.CircularLoader
import com.garmetor.uikit.theme.AppTheme

/**
 * As a LazyItemScope extension, it is meant to be emitted as an item of a lazy list.
 */
@Composable
private fun LazyItemScope.loadingIndicatorContent() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(164.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularLoader(
            strokeWidth = 2.dp,
            size = 24.dp,
            color = AppTheme.colors.contentPrimary,
        )
    }
}
