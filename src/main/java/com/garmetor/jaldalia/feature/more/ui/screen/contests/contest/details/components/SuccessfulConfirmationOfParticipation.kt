/*
 * Defines the content of the two buttons used for the participation confirmation and a function
 * that returns SuccessfulConfirmationContent as a ViewEvent.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R as TranslationStrings
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.theme.AppTheme
import java.time.LocalDateTime
import ru.evlarex.mvi.event.ViewEvent

/**
 * Continue label drawn in the on-accent colour; the ButtonScope is not read.
 */
internal val successfulConfirmationLambda1: @Composable (ButtonScope) -> Unit = {
    Text(
        text = stringResource(TranslationStrings.string.continue_action),
        color = AppTheme.colors.contentOnAccent,
        style = AppTheme.typography.subhead1
    )
}
/**
 * Account-details label drawn in the accent colour, so the two contents differ only in text and
 * colour.
 */
internal val successfulConfirmationLambda2: @Composable (ButtonScope) -> Unit = {
    Text(
        text = stringResource(TranslationStrings.string.participationRequest_success_openAccountDetail),
        color = AppTheme.colors.contentAccent,
        style = AppTheme.typography.subhead1
    )
}

/**
 * Passes every argument by name without formatting or checks, so contestStart reaches
 * SuccessfulConfirmationContent as given.
 */
internal fun successfulConfirmation(
    onContinueClick: () -> Unit,
    onOpenAccountDetails: () -> Unit,
    contestStart: LocalDateTime,
    modifier: Modifier = Modifier,
): ViewEvent = SuccessfulConfirmationContent(
    onContinueClick = onContinueClick,
    modifier = modifier,
    contestStart = contestStart,
    onOpenAccountDetails = onOpenAccountDetails
)
