package com.garmetor.uikit.component.textfield

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

// Chevron shown at the end of a dropdown field.
internal val dropdownIcon: @Composable (Dp) -> Unit = { _: Dp ->
    Icon(
        painter = painterResource(R.drawable.ic_chevron_up_and_down_24),
        contentDescription = "show dropdown options",
        tint = AppTheme.colors.contentTertiary,
    )
}
