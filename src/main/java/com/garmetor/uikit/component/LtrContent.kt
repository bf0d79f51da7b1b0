/*
 * Lays out content inside a Box with the given alignment and forces a left-to-right layout
 * direction on everything inside it, whatever the surrounding direction is.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun LtrContent(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopStart,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = alignment
    ) {
        val layoutDirection = remember { LayoutDirection.Ltr }
        // The provider sits inside the Box, so Start in the alignment still follows the outer
        // direction, and only the content is forced to left-to-right.
        CompositionLocalProvider(
            LocalLayoutDirection provides layoutDirection,
            content = content
        )
    }
}
