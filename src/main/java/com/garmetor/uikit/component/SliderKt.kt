/*
 * Wraps Material3's single and range sliders so that thumbs and tracks default to the kit's Slider
 * drawing, with colors and enabled passed into those defaults. The file-wide opt-in lets the
 * signatures use Material3's experimental slider state types.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.garmetor.uikit.component

import androidx.annotation.IntRange
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.component.preview.ThemePreviews

/**
 * Every argument goes straight to Material3's Slider, and colors reaches only the default thumb
 * and track, so custom thumb or track lambdas ignore it. steps must be non-negative; for example,
 * steps = 3 over 0f..1f snaps to 0, 0.25, 0.5, 0.75 and 1.
 */
@Composable
public fun MaxSlider(value: Float, onValueChange: (Float) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, colors: Slider.Colors = Slider.colors(), @IntRange(from = 0L)
steps: Int = 0, thumb: @Composable (SliderState) -> Unit = { Slider.Thumb(colors, enabled) },
  track: @Composable (SliderState) -> Unit = { Slider.Track(colors, enabled, Slider.Direction.Max, it) },
  valueRange: ClosedFloatingPointRange<Float> = 0f..1f): Unit {
        androidx.compose.material3.Slider(value = value, onValueChange = onValueChange, modifier = modifier, enabled = enabled, steps = steps, thumb = thumb, track = track, valueRange = valueRange) }

/**
 * Matches MaxSlider except that the default track gets Slider.Direction.Min.
 */
@Composable
public fun MinSlider(value: Float, onValueChange: (Float) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, colors: Slider.Colors = Slider.colors(), @IntRange(from = 0L)
steps: Int = 0, thumb: @Composable (SliderState) -> Unit = { Slider.Thumb(colors, enabled) },
  track: @Composable (SliderState) -> Unit = { Slider.Track(colors, enabled, Slider.Direction.Min, it) },
  valueRange: ClosedFloatingPointRange<Float> = 0f..1f): Unit {
        androidx.compose.material3.Slider(value = value, onValueChange = onValueChange, modifier = modifier, enabled = enabled, steps = steps, thumb = thumb, track = track, valueRange = valueRange) }

/**
 * Fully qualified call because this function shadows Material3's RangeSlider. Both thumbs default
 * to the same Slider.Thumb, and the default track draws from RangeSliderState.
 */
@Composable
public fun RangeSlider(value: ClosedFloatingPointRange<Float>, onValueChange: (ClosedFloatingPointRange<Float>) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, valueRange: ClosedFloatingPointRange<Float> = 0f..1f, colors: Slider.Colors = Slider.colors(), startThumb: @Composable (RangeSliderState) -> Unit =
        {  Slider.Thumb(colors,enabled)  }, endThumb: @Composable (RangeSliderState) -> Unit = {  Slider.Thumb(colors,enabled)  },
        track: @Composable (RangeSliderState) -> Unit = { Slider.RangeTrack(colors, enabled, it)   }, @IntRange(from = 0L)
        steps: Int = 0): Unit {

        androidx.compose.material3.RangeSlider(value = value, onValueChange = onValueChange, modifier = modifier, enabled = enabled, valueRange = valueRange, startThumb = startThumb, endThumb = endThumb, track = track, steps = steps) }

@Composable
@ThemePreviews
private fun SliderPreview() {
    // Shows all three sliders with no-op callbacks, so dragging never changes the displayed
    // values.
    PreviewColumn {
        MinSlider(value = 0.5f, onValueChange = {})
        MaxSlider(value = 0.5f, onValueChange = {})
        RangeSlider(value = 0.25f..0.75f, onValueChange = {})
    }
}
