/*
 * Holds a composable lambda that stacks eight checkboxes in a column, centered horizontally and 16
 * dp apart, on the theme's surface background. The checked value is a literal and each trailing
 * lambda is empty, so nothing here changes a box's state.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.theme.AppTheme

// One checkbox for each combination of its states, stacked in a column.
internal val checkboxStatesContent: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.spacedBy(space = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .background(AppTheme.colors.surfaceBackground),
    ) {
        // Checked and unchecked, with enabled and isError left at Checkbox's defaults.
        Checkbox(true) {}
        Checkbox(false) {}
        Checkbox(true, enabled = false) {}
        Checkbox(false, enabled = false) {}
        // Error pair: isError is set while enabled keeps its default.
        Checkbox(true, isError = true) {}
        Checkbox(false, isError = true) {}
        // Both flags set, so the box is disabled and in error at once.
        Checkbox(true, enabled = false, isError = true) {}
        Checkbox(false, enabled = false, isError = true) {}
    }
}
