package com.garmetor.common.feature.form.ui.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

// Calendar icon shown as the trailing content of the date field.
internal val dateExpandIcon: @Composable (Dp) -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_calendar_24),
        contentDescription = "expand date picker",
        tint = AppTheme.colors.contentTertiary,
    )
}
