/*
 * Supplies the button labels for the participation confirmation and a plain function that packs
 * its callbacks and the contest start into a ViewEvent.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R as CoreR
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.theme.AppTheme
import java.time.LocalDateTime
import ru.evlarex.mvi.event.ViewEvent

/**
 * Label for the main continue button, drawn in the on-accent colour.
 */
@Composable
fun ButtonScope.renderContinueButton() {
    Text(
        text = stringResource(CoreR.string.continue_action),
        color = AppTheme.colors.contentOnAccent,
        style = AppTheme.typography.subhead1,
    )
}

/**
 * Label for the secondary account-details button, drawn in the accent colour.
 */
@Composable
fun ButtonScope.renderOpenAccountDetailLabel() {
    Text(
        text = stringResource(CoreR.string.participationRequest_success_openAccountDetail),
        color = AppTheme.colors.contentAccent,
        style = AppTheme.typography.subhead1,
    )
}

/**
 * This function is not composable. It only builds a SuccessfulConfirmationEvent from its arguments
 * and returns it typed as ViewEvent, so it can be called outside composition.
 */
fun successfulConfirmation(
    onContinueClick: () -> Unit,
    onOpenAccountDetails: () -> Unit,
    contestStart: LocalDateTime,
    modifier: Modifier = Modifier,
): ViewEvent =
    SuccessfulConfirmationEvent(
        onContinueClick = onContinueClick,
        onOpenAccountDetails = onOpenAccountDetails,
        contestStart = contestStart,
        modifier = modifier,
    )
