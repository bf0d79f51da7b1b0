/*
 * Button content showing the localized "all" label in the accent colour, for buttons that take a
 * ButtonScope content lambda; the scope argument is not read.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R as TranslationStrings
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.theme.AppTheme

internal val contestTopButtonLambda: @Composable (ButtonScope) -> Unit = {
    Text(
        text = stringResource(TranslationStrings.string.all),
        color = AppTheme.colors.contentAccent,
        style = AppTheme.typography.body1
    )
}
