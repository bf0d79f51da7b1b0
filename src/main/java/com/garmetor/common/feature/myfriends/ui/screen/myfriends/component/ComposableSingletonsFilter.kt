/*
 * Provides three button labels as ButtonScope extensions, so they can be called only inside that
 * scope. Each one reads a localized string and a theme style.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.theme.AppTheme

@Composable
fun ButtonScope.renderResetLabel() {
    Text(
        text = stringResource(R.string.reset),
        color = AppTheme.colors.contentAccent,
        style = AppTheme.typography.subhead1
    )
}

@Composable
fun ButtonScope.renderCancelLabel() {
    Text(
        text = stringResource(R.string.cancel),
        color = AppTheme.colors.contentAccent,
        style = AppTheme.typography.body1
    )
}

/**
 * Apply uses the on-accent color, while reset and cancel use the accent color; cancel alone uses
 * body1.
 */
@Composable
fun ButtonScope.renderApplyLabel() {
    Text(
        text = stringResource(R.string.apply),
        color = AppTheme.colors.contentOnAccent,
        style = AppTheme.typography.subhead1
    )
}
