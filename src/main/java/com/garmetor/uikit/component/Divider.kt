/*
 * Draws the app's divider lines as plain colored Boxes: horizontal or vertical bars, a labelled
 * horizontal bar, a bar whose ends flare into concave corners, and a two-band surface separator.
 * RoundedHorizontalDivider builds its ends from a local ConcaveAngle canvas piece and reuses
 * HorizontalDivider for the middle. The SurfaceDivider overloads stack two rounded
 * HorizontalDividers on a translucent layer. Theme colors come from AppTheme.colors as defaults,
 * so callers can override any color. A Modifier extension and a theme preview complete the set.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.component.preview.ThemePreviews
import com.garmetor.uikit.theme.AppTheme

@Composable
public fun HorizontalDivider(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.borderRegular,
    thickness: Dp = 1.dp,
    content: (@Composable () -> Unit)? = null
) {
    // With content, the two weight(1f) bars split whatever width is left after the content and two
    // 16dp gaps. For example, a 300dp row with 60dp content leaves 300 - 60 - 32 = 208dp, so each
    // bar is 104dp.
    if (content != null) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(thickness)
                    .background(color)
            )

            content()

            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(thickness)
                    .background(color)
            )
        }
    } else {
        // The caller's modifier comes first, so its padding or clip applies before the bar fills
        // the width.
        Box(
            modifier
                .fillMaxWidth()
                .height(thickness)
                .background(color)
        )
    }
}

/**
 * Draws a thick bar whose two ends widen into the outer edges through concave quarter-circle
 * corners. An optional label is passed on to the middle HorizontalDivider.
 */
@Composable
public fun RoundedHorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 16.dp,
    radius: Dp = 8.dp,
    color: Color = AppTheme.colors.surfaceLayerTranslucent,
    content: (@Composable () -> Unit)? = null
) {
    // Fills the part of the square that lies outside a rounded corner, rotated around its center.
    @Composable
    fun ConcaveAngle(radius: Dp, color: Color, rotation: Float) {
        Canvas(Modifier.size(radius)) {
            val c = center
            drawContext.run {
                // DrawContext size is mutable, so it is saved here along with the canvas state.
                // The finally block puts both back even if drawing throws.
                val oldSize = size
                canvas.save()
                try {
                    transform.rotate(rotation, c)

                    // A bottom-left corner radius equal to the full square puts the arc's center
                    // on the top-right corner. Subtracting that shape leaves only the bottom-left
                    // region outside the arc. Rotations of 90, -90 and -180 move this region to
                    // top-left, bottom-right and top-right.
                    drawPath(
                        Path.combine(
                            PathOperation.Difference,
                            Path().apply {
                                addRect(Rect(Offset.Zero, this@Canvas.size))
                            },
                            Path().apply {
                                addRoundRect(
                                    RoundRect(
                                        rect = Rect(Offset.Zero, this@Canvas.size),
                                        bottomLeft = CornerRadius(this@Canvas.size.width, this@Canvas.size.height)
                                    )
                                )
                            },
                        ),
                        color = color
                    )
                } finally {
                    canvas.restore()
                    size = oldSize
                }
            }
        }
    }

    LtrContent(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each end column is radius wide and radius + thickness + radius tall, which is 8 + 16
            // + 8 = 32dp with the defaults. The column is symmetric, so the row's vertical
            // centering lines the middle bar up with the column's band.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Filling bottom-left above the band and top-left below it makes the left end
                // flare toward the left edge.
                ConcaveAngle(radius = radius, color = color, rotation = 0f)
                Box(Modifier.size(radius, thickness).background(color))
                ConcaveAngle(radius = radius, color = color, rotation = 90f)
            }

            // weight(1f) gives the middle bar all the width between the two end columns.
            HorizontalDivider(
                modifier = Modifier.weight(1f),
                color = color,
                thickness = thickness,
                content = content
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Mirror of the left column: bottom-right above the band and top-right below it.
                ConcaveAngle(radius = radius, color = color, rotation = -90f)
                Box(Modifier.size(radius, thickness).background(color))
                ConcaveAngle(radius = radius, color = color, rotation = -180f)
            }
        }
    }
}

/**
 * Uses one value for both bands of the two-argument overload.
 */
@Composable
public fun SurfaceDivider(
    thickness: Dp = 16.dp
) {
    SurfaceDivider(thickness, thickness)
}

@Composable
public fun SurfaceDivider(
    top: Dp = 16.dp,
    bottom: Dp = 16.dp
) {
    // The translucent background shows through the 8dp gap and behind the rounded corners. Total
    // height is top + 8 + bottom, which is 40dp by default.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surfaceLayerTranslucent),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the top band's bottom corners are rounded, and only the bottom band's top corners,
        // so both bands curve toward the gap between them.
        HorizontalDivider(
            modifier = Modifier.clip(
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomStart = 16.dp,
                    bottomEnd = 16.dp
                )
            ),
            color = AppTheme.colors.surfaceBackground,
            thickness = top,
        )

        HorizontalDivider(
            modifier = Modifier.clip(
                RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            ),
            color = AppTheme.colors.surfaceBackground,
            thickness = bottom,
        )
    }
}

@Composable
public fun VerticalDivider(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.borderRegular,
    thickness: Dp = 1.dp
) {
    // fillMaxHeight takes the largest height the parent allows.
    Box(
        modifier
            .fillMaxHeight()
            .width(thickness)
            .background(color)
    )
}

/**
 * borderTop is always applied. enabled only switches its third argument between 1f and 0f, so the
 * modifier chain keeps the same shape in both states.
 */
public fun Modifier.dividerTop(
    color: Color,
    enabled: Boolean
) = borderTop(
    0.5.dp,
    color,
    if (enabled) 1f else 0f,
    16.dp,
)

/**
 * Shows each divider variant with and without a label, separated by 8dp spacers.
 */
@ThemePreviews
@Composable
private fun DividersPreview() {
    PreviewColumn {
        HorizontalDivider()
        Spacer(Modifier.size(8.dp))

        HorizontalDivider {
            Text("Some label")
        }

        Spacer(Modifier.size(8.dp))
        Row {
            VerticalDivider()

            Spacer(Modifier.size(8.dp))

            Text("Content")
        }

        Spacer(Modifier.size(8.dp))

        RoundedHorizontalDivider()

        Spacer(Modifier.size(8.dp))

        RoundedHorizontalDivider {
            Text("Some label")
        }

        Spacer(Modifier.size(8.dp))

        SurfaceDivider()

        Spacer(Modifier.size(8.dp))

        SurfaceDivider(40.dp)
    }
}
