/*
 * Builds a surface from a shadow, a background filled in the shape, and a clip so later content
 * and ripples stay inside the shape. Click handling is added only when a callback is given. The
 * two overloads differ only in taking a solid colour or a brush.
 */
package com.garmetor.core.ui.compose.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.surface(
  color: Color,
  shape: Shape,
  enabled: Boolean = true,
  elevation: Dp = 0.dp,
  onClick: (() -> Unit)? = null
) = shadow(
  elevation = elevation,
  shape = shape
).background(color, shape)
  .clip(shape)
  .then(if (onClick != null) Modifier.clickable(enabled, onClick = onClick) else Modifier)

fun Modifier.surface(
  backgroundBrush: Brush,
  shape: Shape,
  enabled: Boolean = true,
  elevation: Dp = 0.dp,
  onClick: (() -> Unit)? = null
) = shadow(
  elevation = elevation,
  shape = shape
).background(backgroundBrush, shape)
  .clip(shape)
  .then(if (onClick != null) Modifier.clickable(enabled, onClick = onClick) else Modifier)
