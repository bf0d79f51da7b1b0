@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.garmetor.uikit.component

import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.garmetor.uikit.theme.AppTheme
import java.time.LocalTime

/**
 * Kit time input [picker][TimePicker]
 *
 * @param onTimeSelect  Callback that is called each time the given hour or minute changes in this picker
 * @param modifier      Modifier to apply to this layout node
 * @param time          Initial time
 */
@Composable
fun TimePicker(
    onTimeSelect: (LocalTime) -> Unit,
    modifier: Modifier = Modifier,
    time: LocalTime = LocalTime.now(),
) {
    // The state is remembered, so a later change of time does not move the picker. Seconds and
    // smaller parts of time are dropped.
    val state = rememberTimePickerState(
        initialHour = time.hour,
        initialMinute = time.minute,
    )
    val hour = state.hour
    val minute = state.minute

    // Keyed on hour and minute, so onTimeSelect also runs once on first composition with the
    // initial time, then after every change.
    LaunchedEffect(hour, minute) {
        // The result always has zero seconds, for example 14:30:00.
        val result = LocalTime.of(state.hour, state.minute)
        onTimeSelect(result)
    }

    // Colors come from rememberDatePickerColors, which is keyed on the theme colors, so a theme
    // switch is picked up here.
    TimePicker(
        state = state,
        modifier = modifier,
        colors = rememberDatePickerColors(),
    )
}

// Colors are taken from the current theme and kept until the theme colors change
@Composable
private fun rememberDatePickerColors(): TimePickerColors {
    val colors = AppTheme.colors
    return remember(colors) {
        TimePickerColors(
            containerColor = colors.surfaceBackground,
            periodSelectorBorderColor = colors.surfaceLayerAccent,
            periodSelectorSelectedContainerColor = colors.surfaceLayerAccent,
            periodSelectorSelectedContentColor = colors.contentOnAccent,
            periodSelectorUnselectedContainerColor = colors.surfaceLayerAccentPale,
            periodSelectorUnselectedContentColor = colors.contentPrimary,
            clockDialColor = colors.surfaceLayerAccentPale,
            clockDialUnselectedContentColor = colors.contentPrimary,
            clockDialSelectedContentColor = colors.contentOnAccent,
            timeSelectorSelectedContainerColor = colors.surfaceLayerAccent,
            timeSelectorSelectedContentColor = colors.contentOnAccent,
            timeSelectorUnselectedContainerColor = colors.surfaceLayerAccentPale,
            timeSelectorUnselectedContentColor = colors.contentPrimary,
            selectorColor = colors.contentAccent,
        )
    }
}
