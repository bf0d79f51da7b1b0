/*
 * Two clickable Material3 icons for a text field's trailing slot, each sized by the caller and
 * tinted from AppTheme colors. The clear button also flips horizontally through
 * reverseOnLayoutDirectionMismatch, and the error icon has a click handler that does nothing
 * unless one is passed in.
 */
package com.garmetor.uikit.component.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.garmetor.core.ui.compose.modifier.reverseOnLayoutDirectionMismatch
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

/**
 * The size is applied before clickable, so the touch area matches the icon's given size.
 */
@Composable
fun TrailingClearButton(
    size: Dp,
    onClick: () -> Unit,
) = Icon(
    modifier = Modifier
        .reverseOnLayoutDirectionMismatch()
        .size(size)
        .clickable(onClick = onClick),
    painter = painterResource(R.drawable.ic_clear_button_24),
    contentDescription = "clear icon",
    tint = AppTheme.colors.contentQuaternary,
)

@Composable
fun TrailingErrorIcon(
    size: Dp,
    onClick: () -> Unit = {},
) = Icon(
    modifier = Modifier
        .size(size)
        .clickable(onClick = onClick),
    painter = painterResource(R.drawable.ic_warning_error_24),
    contentDescription = "error icon",
    tint = AppTheme.colors.contentNegative,
)
