/*
 * Draws a full-width header row with an optional headline slot, a button whose icon matches the
 * current chart view, and an optional settings button. Toggling the view is handed straight to the
 * caller through onViewToggle. The settings button only flips a local flag that shows
 * ChartPropertiesBottomSheet. Edited properties come back through onPropertyChange and the apply
 * action through onSave. The header stores no chart data itself, so it redraws from whatever
 * settings the caller passes in.
 */
package com.garmetor.jaldalia.feature.chart.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.jaldalia.feature.chart.domain.entity.ChartProperty
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartSettings
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartView
import com.garmetor.uikit.R
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.SecondaryIconButton
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun ChartSettingsHeader(
    settings: ChartSettings,
    showSettingsButton: Boolean,
    onPropertyChange: (List<ChartProperty>) -> Unit,
    onSave: () -> Unit,
    header: ChartHeader.Settings,
    onViewToggle: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The flag is created with remember inside the Row's content, so it survives
        // recomposition, and it is the only state this header owns.
        var isSheetVisible by remember { mutableStateOf(false) }

        // A null headline draws nothing in this slot, and the buttons still follow after WSpacer.
        header.headline?.invoke()
        WSpacer()
        SecondaryIconButton(
            icon = when (settings.view) {
                ChartView.Candles -> R.drawable.ic_chart_bar_24
                ChartView.Line -> R.drawable.ic_chart_line_24
            },
            onClick = onViewToggle,
            size = ButtonSize.Medium,
            colors = {
                it.copy(
                    contentColor = AppTheme.colors.contentPrimary
                )
            }
        )
        // When false, the sheet can never open, because the flag is set only by this button.
        if (showSettingsButton) {
            HSpacer(16.dp)
            SecondaryIconButton(
                icon = R.drawable.ic_setting_24,
                onClick = { isSheetVisible = true },
                size = ButtonSize.Medium,
                colors = {
                    it.copy(
                        contentColor = AppTheme.colors.contentPrimary
                    )
                }
            )
        }

        // Only onDismiss resets the flag here, while saved properties and the apply action go
        // straight to the caller's callbacks.
        if (isSheetVisible) {
            ChartPropertiesBottomSheet(
                list = settings.properties,
                onSave = onPropertyChange,
                onApplied = onSave,
                onDismiss = { isSheetVisible = false }
            )
        }
    }
}
