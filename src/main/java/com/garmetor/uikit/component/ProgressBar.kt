/*
 * Draws a horizontal progress bar on a Canvas: a full-width rounded track, then a rounded fill
 * whose length is the clamped fraction of progress over total. Both strokes are as thick as the
 * canvas height and run along its vertical center.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import com.garmetor.uikit.component.preview.PreviewColumn

@Preview
@Composable
private fun AccountsPreview() = PreviewColumn(backgroundColor = Color.White) {
    // With total 100 and progress 60, the green fill covers 0.6 of the width.
    ProgressBar(total = 100, progress = 60, backgroundColor = Color.Cyan, progressColor = Color.Green)
}

@Composable
fun ProgressBar(total: Int, progress: Int, backgroundColor: Color, progressColor: Color, modifier: Modifier = Modifier) = Canvas(
    // Mirrors the bar so it fills from the right in right-to-left layouts.
    modifier = modifier.graphicsLayer(scaleX = if (LocalLayoutDirection.current == LayoutDirection.Rtl) -1f else 1f)
) {
    // minOf caps the fill at the full width, so progress 150 of 100 gives 1.0.
    val progressFraction = minOf(progress, total).toFloat() / total
    // The track is drawn first so the fill paints over it.
    drawLine(
        color = backgroundColor,
        start = Offset(x = 0f, y = center.y),
        end = Offset(x = this.size.width, y = center.y),
        strokeWidth = this.size.height,
        cap = StrokeCap.Round
    )
    // Zero or negative progress draws no fill, because a round-capped line of zero length would
    // still show a dot.
    if (progress > 0) {
        drawLine(
            color = progressColor,
            start = Offset(x = 0f, y = center.y),
            end = Offset(
                x = this.size.width * progressFraction,
                y = center.y
            ),
            strokeWidth = this.size.height,
            cap = StrokeCap.Round
        )
    }
}
