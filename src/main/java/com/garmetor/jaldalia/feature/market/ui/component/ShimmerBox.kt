/*
 * Draws a full-width empty block with a fixed 392dp height and its shimmer effect always on. It
 * takes no parameters, so every caller gets the same size and look.
 */
package com.garmetor.jaldalia.feature.market.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.uikit.compose.shimmer

@Composable
fun ShimmerBox() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(392.dp)
            .shimmer(true)
    )
}
