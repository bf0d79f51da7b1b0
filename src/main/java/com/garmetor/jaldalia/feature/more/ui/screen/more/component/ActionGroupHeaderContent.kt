package com.garmetor.jaldalia.feature.more.ui.screen.more.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.theme.AppTheme

/**
 * The ButtonScope receiver means this can only be called inside a button's content lambda.
 */
@Composable
private fun ButtonScope.ActionGroupHeaderContent() {
    Text(
        text = stringResource(com.garmetor.core.translations.R.string.all),
        color = AppTheme.colors.contentAccent,
        style = AppTheme.typography.body1
    )
}
