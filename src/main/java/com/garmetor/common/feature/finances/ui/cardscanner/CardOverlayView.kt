/*
 * Draws the scan overlay with Compose. A half-transparent black layer covers the preview, with a
 * transparent card-shaped hole in the same centered spot that CameraManager crops. A rounded
 * outline around the hole takes its color from scan progress, and a status text sits below the
 * frame. blendColors supplies the outline color, and toResId picks the status string for each
 * ScanState.
 */
package com.garmetor.common.feature.finances.ui.cardscanner

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun CardOverlay(
    progress: Float,
    state: ScanState,
    text: String,
    modifier: Modifier = Modifier,
) {
    val density: Density = LocalDensity.current
    // Dp sizes are converted to pixels with the current density on each composition.
    val strokeWidthPx: Float = with(density) { CardOverlayConfig.STROKE_WIDTH_DP.dp.toPx() }
    val cornerRadiusPx: Float = with(density) { CardOverlayConfig.CORNER_RADIUS_DP.dp.toPx() }
    val textStyle = TextStyle(
        color = Color.White,
        fontSize = AppTheme.typography.body1.fontSize
    )
    val textMeasurer: TextMeasurer = rememberTextMeasurer()
    val colorAccent: Color = AppTheme.colors.contentAccent
    val colorPositive: Color = AppTheme.colors.contentPositive
    Canvas(modifier = modifier.fillMaxSize()) {
        val canvasWidth: Float = size.width
        val canvasHeight: Float = size.height

        // On a 1080x2000 canvas the frame is 972x607.5, with its left edge at 54 and its top at
        // 696.25.
        val frameWidthPx: Float = canvasWidth * CardOverlayConfig.FRAME_WIDTH_RATIO
        val frameHeightPx: Float = frameWidthPx / CardOverlayConfig.CARD_ASPECT_RATIO
        val frameLeftPx: Float = (canvasWidth - frameWidthPx) / 2f
        val frameTopPx: Float = (canvasHeight - frameHeightPx) / 2f

        drawRect(color = Color.Black.copy(alpha = 0.50f), size = size)

        // BlendMode.Clear erases the dim layer inside the frame, so the camera preview shows
        // through the hole.
        drawRoundRect(
            color = Color.Transparent,
            topLeft = Offset(x = frameLeftPx, y = frameTopPx),
            size = Size(frameWidthPx, frameHeightPx),
            cornerRadius = CornerRadius(cornerRadiusPx),
            blendMode = BlendMode.Clear
        )

        // IDLE and SCANNING both blend by progress, so progress 0 gives the accent color, while
        // COMPLETED is always the positive color.
        val strokeColor: Color = when (state) {
            ScanState.IDLE,
            ScanState.SCANNING -> {
                blendColors(
                    between = colorAccent,
                    and = colorPositive,
                    fraction = progress
                )
            }
            ScanState.COMPLETED -> colorPositive
        }

        // The outline uses the same rectangle as the hole, so its stroke straddles the edge of the
        // hole.
        drawRoundRect(
            color = strokeColor,
            topLeft = Offset(x = frameLeftPx, y = frameTopPx),
            size = Size(
                width = frameWidthPx,
                height = frameHeightPx,
            ),
            cornerRadius = CornerRadius(cornerRadiusPx),
            style = Stroke(width = strokeWidthPx)
        )

        val textOffsetPx: Float = CardOverlayConfig.TEXT_OFFSET_DP.dp.toPx()
        // The text starts 8 dp below the bottom edge of the frame.
        val textTopY: Float = frameTopPx + frameHeightPx + textOffsetPx

        // The text is measured only to get its width, limited to the canvas width, so that it can
        // be centered horizontally.
        val measuredText: TextLayoutResult = textMeasurer.measure(
            text = AnnotatedString(text),
            style = textStyle.copy(textAlign = TextAlign.Center),
            constraints = Constraints(maxWidth = canvasWidth.toInt())
        )
        val textWidth: Int = measuredText.size.width
        val textLeftX: Float = (canvasWidth - textWidth) / 2f

        drawText(
            textMeasurer = textMeasurer,
            text = text,
            topLeft = Offset(x = textLeftX, y = textTopY),
            style = textStyle.copy(textAlign = TextAlign.Center)
        )
    }
}

/**
 * Interpolates each channel, alpha included, linearly from between to and.
 */
private fun blendColors(
    between: Color,
    and: Color,
    fraction: Float
): Color {
    // Progress outside 0 to 1 is clamped, so 1.3 yields exactly and, -0.2 yields exactly between,
    // and 0.5 gives the midpoint of each channel.
    val fractionClamped: Float = fraction.coerceIn(0f, 1f)
    return Color(
        red = between.red + (and.red - between.red) * fractionClamped,
        green = between.green + (and.green - between.green) * fractionClamped,
        blue = between.blue + (and.blue - between.blue) * fractionClamped,
        alpha = between.alpha + (and.alpha - between.alpha) * fractionClamped
    )
}

/**
 * Maps each scan state to the string resource shown as the overlay's status text.
 */
internal fun ScanState.toResId(): Int =
    when (this) {
        ScanState.IDLE -> R.string.accountReplenishment_cardScan_scanState_waitCard
        ScanState.SCANNING -> R.string.accountReplenishment_cardScan_scanState_scanning
        ScanState.COMPLETED -> R.string.accountReplenishment_cardScan_scanState_completeScanning
    }
