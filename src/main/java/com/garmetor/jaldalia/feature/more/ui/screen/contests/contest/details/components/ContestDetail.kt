package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R as TranslationStrings
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.theme.AppTheme

/**
 * Label for the request button; the ButtonScope argument is unused. Because this is a top-level
 * val, every caller gets the same lambda instance.
 */
internal val contestDetailButtonLambda: @Composable (ButtonScope) -> Unit = {
    Text(
        text = stringResource(TranslationStrings.string.contestDetails_requestButton),
        color = AppTheme.colors.contentOnAccent,
        style = AppTheme.typography.subhead1
    )
}
