package com.garmetor.uikit.component

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.component.preview.ThemePreviews
import com.garmetor.uikit.theme.AppTheme

/**
 * Kit switch
 *
 * @param checked         `true` if the switch is checked
 * @param onClick         invoked when the user clicks the switch
 * @param modifier        a modifier to be applied to the component
 * @param enabled         controls the enabled state of the switch.
 *                        When `false`, this component will not change state
 */
@Composable
fun Switch(
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // onCheckedChange's new value is dropped, so the caller must flip checked itself or the switch
    // will not move. Of the disabled colors, only the checked track is overridden; the rest come
    // from SwitchDefaults.
    Switch(
        checked = checked,
        onCheckedChange = { onClick() },
        modifier = modifier,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = AppTheme.colors.contentOnAccent,
            checkedTrackColor = AppTheme.colors.surfaceLayerAccent,
            uncheckedThumbColor = AppTheme.colors.contentTertiary,
            uncheckedTrackColor = AppTheme.colors.surfaceLayerTranslucent,
            disabledCheckedTrackColor = AppTheme.colors.interactiveLayerAccentDisabled,
        )
    )
}

@Composable
@ThemePreviews
private fun SwitchPreview() {
    // Covers all four combinations of checked and enabled.
    PreviewColumn {
        Switch(checked = true, onClick = {})
        Switch(checked = false, onClick = {})
        Switch(checked = true, onClick = {}, enabled = false)
        Switch(checked = false, onClick = {}, enabled = false)
    }
}
