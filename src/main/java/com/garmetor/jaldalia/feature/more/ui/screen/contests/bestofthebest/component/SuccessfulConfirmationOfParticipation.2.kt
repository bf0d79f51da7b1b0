package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component

import androidx.compose.ui.Modifier
import java.time.LocalDateTime
import ru.evlarex.mvi.event.ViewEvent

/**
 * Builds the confirmation screen as a ViewEvent. Named arguments keep this safe because the
 * constructor orders its parameters differently.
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
