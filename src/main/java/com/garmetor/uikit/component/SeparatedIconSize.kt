package com.garmetor.uikit.component

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of a [SeparatedIcon]: the round box, the single icon in it, and each of the two icons of
 * a pair, which overlap.
 */
enum class SeparatedIconSize(
    val boxSize: Dp,
    val iconSize: Dp,
    val pairIconSize: Dp,
) {
    S(boxSize = 24.dp, iconSize = 16.dp, pairIconSize = 12.dp),
    M(boxSize = 32.dp, iconSize = 20.dp, pairIconSize = 14.dp),
    L(boxSize = 40.dp, iconSize = 24.dp, pairIconSize = 16.dp),
    XL(boxSize = 56.dp, iconSize = 32.dp, pairIconSize = 22.dp),
    ;

    val shape: Shape get() = CircleShape
}
