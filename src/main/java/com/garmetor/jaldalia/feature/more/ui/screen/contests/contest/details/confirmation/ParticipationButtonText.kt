/*
 * Draws the confirm button's label with the subhead1 style and the contentOnAccent colour.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.confirmation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R as TranslationStrings
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.theme.AppTheme

/**
 * It can only be called where a ButtonScope receiver is in scope, such as PrimaryButton's text
 * slot.
 */
@Composable
internal fun ButtonScope.ParticipationButtonText() {
    Text(
        text = stringResource(TranslationStrings.string.participationRequest_button),
        style = AppTheme.typography.subhead1,
        color = AppTheme.colors.contentOnAccent
    )
}
