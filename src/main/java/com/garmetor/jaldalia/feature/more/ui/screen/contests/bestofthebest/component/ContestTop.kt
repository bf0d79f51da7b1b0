package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R as CoreR
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.theme.AppTheme

/**
 * Uses the accent text colour, unlike the on-accent request label, so it suits a button without an
 * accent fill.
 */
@Composable
fun ButtonScope.renderAllLabel() {
    Text(
        text = stringResource(CoreR.string.all),
        color = AppTheme.colors.contentAccent,
        style = AppTheme.typography.body1,
    )
}
