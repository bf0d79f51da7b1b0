package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R as CoreR
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.theme.AppTheme

/**
 * Label only: the ButtonScope receiver means it can only be called inside a button's content
 * lambda, and that button handles clicks and background.
 */
@Composable
fun ButtonScope.renderRequestButton() {
    Text(
        text = stringResource(CoreR.string.contestDetails_requestButton),
        color = AppTheme.colors.contentOnAccent,
        style = AppTheme.typography.subhead1,
    )
}
