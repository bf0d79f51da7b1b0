package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.components

import androidx.compose.ui.Modifier
import java.time.LocalDateTime
import ru.evlarex.mvi.event.ViewEvent

/**
 * Wraps the success screen as a ViewEvent for the host to present. Named arguments keep the
 * reordered parameters matched.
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
