/*
 * Draws graph.data as a line chart on a Canvas, scaling each value between the series' min and max
 * to fill the height. Consecutive points are joined by accent-colored segments, and the area under
 * the curve is filled with a vertical gradient. A constant series is drawn as a mid-height line
 * instead. A fade from the background color to transparent is then laid over the whole plot.
 */
package com.garmetor.jaldalia.feature.trade.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp
import com.garmetor.jaldalia.feature.trade.domain.entity.Graph
import com.garmetor.uikit.theme.AppTheme

@Composable
fun GraphPlot(graph: Graph, modifier: Modifier = Modifier) {
    // Fewer than two points give no segment, and this guard also keeps dx below from dividing by
    // zero.
    if (graph.data.size < 2) return

    // The path is remembered across recompositions, so it is reset before each redraw.
    val path = remember { Path() }

    val colorAccent = AppTheme.colors.contentAccent
    val colorGradientAccent = AppTheme.colors.gradientAccentPaleToBottom
    val colorBackground = AppTheme.colors.surfaceLayer1

    Canvas(modifier = modifier) {
        val min = graph.data.minOrNull() ?: 0f
        val max = graph.data.maxOrNull() ?: 0f
        val range = max - min

        val strokeWidth = 1.7.dp.toPx()
        val width = size.width
        val height = size.height

        if (range == 0f) {
            // Flat series: a horizontal line at mid-height with the gradient below it
            drawLine(
                color = colorAccent,
                start = Offset(0f, height / 2),
                end = Offset(width, height / 2),
                strokeWidth = strokeWidth
            )
            val gradientBrush = Brush.verticalGradient(*colorGradientAccent.toTypedArray())
            drawRect(
                brush = gradientBrush,
                topLeft = Offset(0f, height / 2),
                size = Size(width, height / 2f)
            )
        } else {
            val dx = width / (graph.data.size - 1)
            // Subtracting half the stroke keeps the maximum's line inside the canvas: with height
            // 100 px and stroke 2 px, max maps to y = 1 and min to y = 100.
            val scaleY = height - strokeWidth / 2f

            path.reset()
            path.moveTo(0f, height)

            for (i in graph.data.indices) {
                if (i > 0) {
                    val x1 = (i - 1) * dx
                    val y1 = height - ((graph.data[i - 1] - min) / range) * scaleY
                    val x2 = i * dx
                    val y2 = height - ((graph.data[i] - min) / range) * scaleY

                    drawLine(
                        color = colorAccent,
                        start = Offset(x1, y1),
                        end = Offset(x2, y2),
                        strokeWidth = strokeWidth
                    )

                    // On the first segment, the path climbs from the bottom-left corner to the
                    // first point before following the curve.
                    if (i == 1) path.lineTo(x1, y1)
                    path.lineTo(x2, y2)
                }
            }
            // Returning along the bottom edge closes the area under the curve for the gradient
            // fill.
            path.lineTo(width, height)
            path.lineTo(0f, height)

            val gradientBrush = Brush.verticalGradient(*colorGradientAccent.toTypedArray())
            drawPath(path, gradientBrush)
        }

        // Overlay fading from the background color to transparent
        val gradientFadeBrush = Brush.linearGradient(listOf(colorBackground, Color.Transparent))
        // The overlay extends half a stroke past each side so the fade also covers line overhang
        // at the edges.
        drawRect(
            brush = gradientFadeBrush,
            topLeft = Offset(-strokeWidth / 2f, 0f),
            size = Size(width + strokeWidth, height)
        )
    }
}
