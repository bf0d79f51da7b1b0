/*
 * Renders a fixed 24 dp Material 3 checkbox whose fill and border colors come from AppTheme and
 * animate between states, with a preview of four of its states. The caller owns the checked state:
 * a click only invokes onClick, so the caller must flip checked for the box to change.
 */
package com.garmetor.uikit.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.uikit.component.preview.ThemePreviews
import com.garmetor.uikit.theme.AppTheme

@Composable
fun Checkbox(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isError: Boolean = false,
    onClick: () -> Unit = {},
) {
    // This color only feeds checkedColor, so an error fill wins over accent when checked, and the
    // tertiary branch is the color the fill fades toward while unchecking.
    val bg = animateColorAsState(
        when {
            !checked && !isError -> AppTheme.colors.contentTertiary
            isError -> AppTheme.colors.contentError
            else -> AppTheme.colors.contentAccent
        },
        label = "checkbox bg animation",
    )
    val border = animateColorAsState(
        when {
            // A disabled error box keeps the plain tertiary border.
            isError && enabled -> AppTheme.colors.contentError
            else -> AppTheme.colors.contentTertiary
        },
        label = "checkbox border animation",
    )

    // The new value from onCheckedChange is dropped, and the disabled variants reuse the animated
    // colors at 50% or 40% alpha.
    Checkbox(
        checked = checked,
        onCheckedChange = { onClick() },
        modifier = modifier.size(24.dp),
        enabled = enabled,
        colors = CheckboxDefaults.colors(
            checkedColor = bg.value,
            uncheckedColor = border.value,
            checkmarkColor = AppTheme.colors.contentOnAccent,
            disabledUncheckedColor = border.value.copy(0.5f),
            disabledCheckedColor = bg.value.copy(0.4f),
            disabledIndeterminateColor = border.value.copy(alpha = 0.5f),
        ),
    )
}

@ThemePreviews
@Composable
private fun CheckboxPreview() {
    AppTheme(isSystemInDarkTheme()) {
        Column {
            Checkbox(checked = true)
            Checkbox(checked = false)
            Checkbox(checked = false, isError = true)
            Checkbox(checked = true, enabled = false)
        }
    }
}
