package com.garmetor.uikit.component.icon

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** A decorative icon drawn in [color]; it has no content description. */
@Composable
fun AppIcon(
    painter: Painter,
    color: Color,
) {
    Icon(painter = painter, contentDescription = null, tint = color)
}
