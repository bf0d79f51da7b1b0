/*
 * Supplies modifiers that draw horizontal border lines, a scroll-driven fading border and a dashed
 * outline. The top and bottom borders draw the content first and then the line over it. The bottom
 * one goes through drawWithCache, so its y position is worked out once per cache build. The scroll
 * indicator chooses one of the two and animates its alpha from the scroll state. The dashed border
 * converts its dp values to pixels during composition and strokes a rounded rectangle behind the
 * content.
 */
package com.garmetor.core.ui.compose.modifier

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The line runs from startIndent to the full width at y equal to height minus stroke width. For
 * example, a height of 48px with a 2px stroke puts it at y = 46.
 */
fun Modifier.borderBottom(
  strokeWidth: Dp,
  color: Color,
  alpha: Float = 1f,
  startIndent: Dp = 0.dp
) = drawWithCache(
  onBuildDrawCache = drawBottomBorderCache(
    strokeWidth,
    color,
    startIndent,
    alpha
  )
)

/**
 * horizontalPadding is added to the start and also trimmed from the end. On a 300dp row with an
 * 8dp indent and 16dp padding, the line runs from 24dp to 284dp at y = 0.
 */
fun Modifier.borderTop(
  strokeWidth: Dp,
  color: Color,
  alpha: Float = 1f,
  startIndent: Dp = 0.dp,
  horizontalPadding: Dp = 0.dp,
) = drawWithContent(
  drawTopBorder(color, startIndent + horizontalPadding, strokeWidth, alpha, horizontalPadding)
)

fun Modifier.borderScrollIndicator(
  scrollableState: ScrollableState,
  direction: ScrollDirection,
  strokeWidth: Dp,
  color: Color
) = composed {
  // The border fades in while the list can still scroll in the given direction
  when (direction) {
    // Backward maps to the bottom edge and Forward to the top edge. Alpha animates between 0 and 1
    // instead of switching, which is why this sits inside composed.
    ScrollDirection.Backward -> borderBottom(
      strokeWidth,
      color,
      animateFloatAsState(if (scrollableState.canScrollBackward) 1f else 0f).value
    )

    ScrollDirection.Forward -> borderTop(
      strokeWidth,
      color,
      animateFloatAsState(if (scrollableState.canScrollForward) 1f else 0f).value
    )
  }
}

fun Modifier.dashedBorder(
  color: Color,
  strokeWidth: Dp = 1.dp,
  cornerRadius: Dp = 0.dp,
  dashPattern: Array<Dp> = arrayOf(6.dp, 6.dp),
) = composed {
  val density = LocalDensity.current
  val strokeWidthPx = density.run { strokeWidth.toPx() }
  val cornerRadiusPx = density.run { cornerRadius.toPx() }
  val cornerRadiusValue = CornerRadius(cornerRadiusPx)
  // Entries alternate dash and gap lengths. At density 2, the default 6dp/6dp gives 12px dashes
  // and 12px gaps.
  val dashArray = dashPattern.map { density.run { it.toPx() } }.toFloatArray()

  Modifier.drawBehind(
    remember(strokeWidthPx, dashArray, color, cornerRadiusValue) {
      drawDashedBorder(strokeWidthPx, dashArray, color, cornerRadiusValue)
    }
  )
}

/**
 * Strokes a rounded rectangle over the whole draw size, with the dash effect applied along its
 * outline.
 */
private fun drawDashedBorder(
  strokeWidth: Float,
  dashArray: FloatArray,
  color: Color,
  cornerRadius: CornerRadius,
): DrawScope.() -> Unit = {
  drawRoundRect(
    color,
    cornerRadius = cornerRadius,
    style = Stroke(
      width = strokeWidth,
      pathEffect = PathEffect.dashPathEffect(dashArray),
    )
  )
}


private fun drawTopBorder(
  color: Color,
  startIndent: Dp,
  strokeWidth: Dp,
  alpha: Float,
  endIndent: Dp = 0.dp,
): ContentDrawScope.() -> Unit = {
  drawContent()
  drawLine(
    color,
    Offset(startIndent.toPx(), 0f),
    Offset(size.width - endIndent.toPx(), 0f),
    strokeWidth.toPx(),
    alpha = alpha
  )
}

private fun drawBottomBorderCache(
  strokeWidth: Dp,
  color: Color,
  startIndent: Dp,
  alpha: Float
): CacheDrawScope.() -> DrawResult = {
  val y = size.height - strokeWidth.toPx()
  onDrawWithContent {
    // The y captured when the cache was built is reused on every draw until the cache is rebuilt.
    drawBottomBorder(color, startIndent, y, strokeWidth, alpha).invoke(this)
  }
}

private fun drawBottomBorder(
  color: Color,
  startIndent: Dp,
  y: Float,
  strokeWidth: Dp,
  alpha: Float
): ContentDrawScope.() -> Unit = {
  drawContent()
  drawLine(
    color,
    Offset(startIndent.toPx(), y),
    Offset(size.width, y),
    strokeWidth.toPx(),
    alpha = alpha
  )
}
