/*
 * Supplies themed thumb and track drawing for Material 3 sliders, with `SliderState` and
 * `RangeSliderState` as the only sources of position. `colors` fills a `Colors` value from
 * `AppTheme`, and each drawing function then picks the normal or disabled member of each pair from
 * its `enabled` flag. `Track` and `RangeTrack` turn state values into 0..1 fractions of the value
 * range and hand them to private `DrawScope` helpers. Those helpers paint the full inactive line
 * first and the active part over it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.garmetor.uikit.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.theme.AppTheme

object Slider {

    /**
     * Each disabled default is the matching enabled theme color at 40% alpha, so a caller
     * overriding only the enabled colors still gets the theme-based disabled ones.
     */
    @Composable
    fun colors(
        thumbColor: Color = AppTheme.colors.contentAccent,
        thumbBorderColor: Color = AppTheme.colors.contentContrast,
        activeTrackColor: Color = AppTheme.colors.contentAccent,
        inactiveTrackColor: Color = AppTheme.colors.surfaceLayer3,
        disabledThumbColor: Color = AppTheme.colors.contentAccent.copy(alpha = 0.40f),
        disabledThumbBorderColor: Color = AppTheme.colors.contentContrast.copy(alpha = 0.40f),
        disabledActiveTrackColor: Color = AppTheme.colors.contentAccent.copy(alpha = 0.40f),
        disabledInactiveTrackColor: Color = AppTheme.colors.surfaceLayer3.copy(alpha = 0.40f),
    ): Slider.Colors =
        Slider.Colors(
            thumbColor = thumbColor,
            thumbBorderColor = thumbBorderColor,
            activeTrackColor = activeTrackColor,
            inactiveTrackColor = inactiveTrackColor,
            disabledThumbColor = disabledThumbColor,
            disabledThumbBorderColor = disabledThumbBorderColor,
            disabledActiveTrackColor = disabledActiveTrackColor,
            disabledInactiveTrackColor = disabledInactiveTrackColor,
        )

    @Immutable
    data class Colors(
        val thumbColor: Color,
        val thumbBorderColor: Color,
        val activeTrackColor: Color,
        val inactiveTrackColor: Color,
        val disabledThumbColor: Color,
        val disabledThumbBorderColor: Color,
        val disabledActiveTrackColor: Color,
        val disabledInactiveTrackColor: Color,
    )

    /**
     * Works out to 24 dp; it is both the thumb diameter and the height of each track `Canvas`.
     */
    private val thumbSize = 6.dp * 4

    /**
     * Stroke width of both the inactive and active lines.
     */
    private val trackHeight = 6.dp

    /**
     * The `Spacer` draws no content of its own; its modifiers give it the size, a circular fill
     * and a 2 dp circular border, with the disabled colors when `enabled` is false.
     */
    @Composable
    fun Thumb(colors: Colors, enabled: Boolean = true) {
        Spacer(
            modifier = Modifier
                .size(size = thumbSize)
                .surface(
                    color = if (enabled) colors.thumbColor else colors.disabledThumbColor,
                    shape = CircleShape,
                )
                .border(
                    width = 2.dp,
                    color = if (enabled) colors.thumbBorderColor else colors.disabledThumbBorderColor,
                    shape = CircleShape,
                ),
        )
    }

    @Composable
    fun Track(colors: Colors, enabled: Boolean, direction: Direction, state: SliderState) {
        // Keyed on `colors` and `enabled`, so the color choice is redone only when either changes.
        val inactiveTrackColor = remember(colors, enabled) {
            if (enabled) colors.inactiveTrackColor else colors.disabledInactiveTrackColor
        }
        val activeTrackColor = remember(colors, enabled) {
            if (enabled) colors.activeTrackColor else colors.disabledActiveTrackColor
        }
        // Width of the state's value range in value units, e.g. 100 for 0..100.
        val rangeValue = remember(state.valueRange) {
            state.valueRange.endInclusive - state.valueRange.start
        }
        // Position of the value as a fraction of the range: value 30 in 0..100 gives (30 - 0) /
        // 100 = 0.3.
        val optionValue = remember(state.value, rangeValue, state.valueRange) {
            (state.value - state.valueRange.start) / rangeValue
        }
        // Full width and thumb height, so the line drawn at the vertical center sits at 12 dp,
        // level with the thumb's center.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(thumbSize),
            onDraw = {
                drawTrackSegment(
                    inactiveTrackColor = inactiveTrackColor,
                    direction = direction,
                    optionValue = optionValue,
                    activeTrackColor = activeTrackColor,
                )
            },
        )
    }

    @Composable
    fun RangeTrack(colors: Colors, enabled: Boolean, state: RangeSliderState): Unit {
        val inactiveTrackColor = remember(colors, enabled) {
            if (enabled) colors.inactiveTrackColor else colors.disabledInactiveTrackColor
        }
        val activeTrackColor = remember(colors, enabled) {
            if (enabled) colors.activeTrackColor else colors.disabledActiveTrackColor
        }
        // Both fractions below divide by this span, measured from the range start: active 20..40
        // in 10..50 gives 0.25 and 0.75.
        val range = remember(state.valueRange) { state.valueRange.endInclusive - state.valueRange.start }
        val minValue =
            remember(state.activeRangeStart, range, state.valueRange) { (state.activeRangeStart - state.valueRange.start) / range }
        val maxValue = remember(state.activeRangeEnd, range, state.valueRange) { (state.activeRangeEnd - state.valueRange.start) / range }
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(thumbSize),
            onDraw = {
                drawRangeTrackSegment(
                    startFraction = minValue,
                    inactiveTrackColor = inactiveTrackColor,
                    activeTrackColor = activeTrackColor,
                    endFraction = maxValue,
                )
            },
        )
    }

    private fun DrawScope.drawTrackSegment(
        inactiveTrackColor: Color,
        direction: Direction,
        optionValue: Float,
        activeTrackColor: Color,
    ) {
        // Start x of the active line. With `Min` it starts at the value and runs to the right
        // edge; with `Max` it starts at the left edge.
        val cx = when (direction) {
            Direction.Min -> size.width * optionValue
            Direction.Max -> 0f
        }
        val cy = center.y

        // Drawn first across the whole width so the active line can paint over its part.
        drawLine(
            color = inactiveTrackColor,
            start = Offset(0f, cy),
            end = Offset(size.width, cy),
            strokeWidth = trackHeight.toPx(),
            cap = StrokeCap.Round,
        )
        // Worked case: width 200 px and fraction 0.3 give an active line from 60 to 200 for `Min`,
        // and from 0 to 60 for `Max`.
        drawLine(
            color = activeTrackColor,
            start = Offset(cx, cy),
            end = Offset(
                when (direction) {
                    Direction.Min -> size.width
                    Direction.Max -> size.width * optionValue
                },
                cy,
            ),
            strokeWidth = trackHeight.toPx(),
            cap = StrokeCap.Round,
        )
    }

    /**
     * Same layering as `drawTrackSegment`, but the active line runs between two fractions instead
     * of reaching one edge.
     */
    private fun DrawScope.drawRangeTrackSegment(
        startFraction: Float,
        inactiveTrackColor: Color,
        activeTrackColor: Color,
        endFraction: Float,
    ) {
        val cy = center.y

        drawLine(
            color = inactiveTrackColor,
            start = Offset(0f, cy),
            end = Offset(size.width, cy),
            strokeWidth = trackHeight.toPx(),
            cap = StrokeCap.Round,
        )

        // Both ends scale the width by their fraction, so 0.25 and 0.75 on 200 px draw from 50 to
        // 150.
        drawLine(
            color = activeTrackColor,
            start = Offset(size.width * startFraction, cy),
            end = Offset(size.width * endFraction, cy),
            strokeWidth = trackHeight.toPx(),
            cap = StrokeCap.Round,
        )
    }

    /**
     * Picks which side of the value `drawTrackSegment` paints as active: `Min` paints from the
     * value to the end, `Max` from the start to the value.
     */
    enum class Direction {
        Min,
        Max,
    }
}
