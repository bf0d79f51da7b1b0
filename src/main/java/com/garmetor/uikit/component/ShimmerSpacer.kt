/*
 * Draws shimmering placeholder blocks with a Spacer. One overload builds a square from a single
 * width, and the other takes width and height separately; both default to 16 dp rounded corners.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.compose.shimmer

@Composable
fun ShimmerSpacer(
    width: Dp,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(16.dp),
) {
    // The caller's modifier comes first, then shimmer with this shape and its flag fixed at true,
    // then size(width), which gives a width by width square.
    Spacer(
        modifier = modifier
            .shimmer(true, shape)
            .size(width),
    )
}

@Composable
fun ShimmerSpacer(
    width: Dp,
    height: Dp,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(16.dp),
) {
    Spacer(
        modifier = modifier
            .shimmer(true, shape)
            .size(
                width = width,
                height = height,
            ),
    )
}
