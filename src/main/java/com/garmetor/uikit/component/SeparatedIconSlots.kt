/*
 * Picks what a Coil SubcomposeAsyncImage draws from its painter state, and sizes each choice with
 * matchParentSize so it fills the image box.
 */
package com.garmetor.uikit.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

@Composable
fun SubcomposeAsyncImageScope.imageStateContent() {
    when (painter.state) {
        is AsyncImagePainter.State.Empty,
        is AsyncImagePainter.State.Loading,
            -> {
            // Empty is grouped with Loading, so the shimmer also shows before any request has
            // started.
            ShimmerSpacer(Dp.Unspecified, modifier = Modifier.matchParentSize())
        }

        is AsyncImagePainter.State.Error -> {
            ImagePlaceholder(modifier = Modifier.matchParentSize())
        }

        is AsyncImagePainter.State.Success -> {
            SubcomposeAsyncImageContent(
                modifier = Modifier.Companion.matchParentSize()
            )
        }
    }
}
