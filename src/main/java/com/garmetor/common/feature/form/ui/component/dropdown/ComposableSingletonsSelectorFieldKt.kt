/*
 * Defines one shared composable lambda that draws the clear-button icon in the quaternary content
 * tint, so it can be reused as a clear-option affordance.
 */
package com.garmetor.common.feature.form.ui.component.dropdown

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

internal val clearOptionIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_clear_button_24),
        contentDescription = "clear option",
        tint = AppTheme.colors.contentQuaternary
    )
}
