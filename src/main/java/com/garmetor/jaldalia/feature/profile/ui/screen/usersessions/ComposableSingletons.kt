/*
 * Draws a screen listing the user's device sessions from a ViewState and sends user actions to
 * ViewIntents. lambda3 is the screen body: it hooks back navigation, shows a top bar, and inside
 * LceContent builds a lazy list with the current device's session first, then, if other sessions
 * are active, a header (lambda1), the grouped session rows and a disconnect-all button labelled by
 * lambda2. When state.activeSession is set, a SessionBottomSheet is drawn over the column, and its
 * end action goes through requestActiveSessionDeletion. Row buttons, the sheet button and the
 * disconnect-all button are disabled while state.endingSession is set or state.allSessionsEnd is
 * true.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.usersessions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.modifier.systemBarPaddings
import com.garmetor.common.feature.profile.ui.screen.usersessions.component.SessionBottomSheet
import com.garmetor.common.feature.profile.ui.screen.usersessions.component.SessionItem
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * Holds the composable lambdas as vals of an object, so every reference to one of them uses the
 * same instance.
 */
internal object ComposableSingletons {

    /**
     * Header item for the active-sessions section, with 24dp of space above the label and 8dp
     * below; lambda3 adds it as a single list item.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        VSpacer(24.dp)
        Text(
            text = stringResource(R.string.activeSessions),
            style = AppTheme.typography.subhead2,
            color = AppTheme.colors.contentSecondary,
        )
        VSpacer(8.dp)
    }

    /**
     * Label content for the disconnect-all SecondaryButton in lambda3.
     */
    internal val lambda2: @Composable ButtonScope.() -> Unit = {
        Text(stringResource(R.string.deviceList_disconnectAllDevices_buttonTitle))
    }

    /**
     * Screen body; it reads contentLoadState, sessions, endingSession, allSessionsEnd and
     * activeSession from the state and only calls into intents, never changing state itself.
     */
    internal val lambda3: @Composable (ViewState, ViewIntents) -> Unit = { state, intents ->
        OnBackPressedHandler(intents.navigateBack)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarPaddings(),
        ) {
            TopAppBar(
                title = stringResource(R.string.devices),
                navigationIcon = { TopAppBar.BackAction(intents.navigateBack) },
            )
            VSpacer(16.dp)
            // The list is built only inside the content lambda given to LceContent, and a null
            // sessions value draws nothing in that slot.
            LceContent(state.contentLoadState) {
                if (state.sessions != null) {
                    // weight(1f) makes the list take the column height left below the top bar and
                    // the 16dp spacer.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        contentPadding = PaddingValues(16.dp),
                    ) {
                        // The first item is always present once sessions is non-null; tapping it
                        // opens details for the main session, and the click lambda is rebuilt only
                        // when intents or state change.
                        item {
                            Text(
                                text = stringResource(R.string.thisDevice),
                                style = AppTheme.typography.subhead2,
                                color = AppTheme.colors.contentSecondary,
                            )
                            VSpacer(8.dp)
                            SessionItem(
                                data = state.sessions.main,
                                modifier = Modifier
                                    .fillParentMaxWidth()
                                    .surface(
                                        color = AppTheme.colors.surfaceLayer1,
                                        shape = RoundedCornerShape(16.dp),
                                        onClick = remember(intents, state) {
                                            { intents.openSessionDetails(state.sessions.main) }
                                        },
                                    ),
                            )
                        }
                        // With an empty active list, the header, rows, disconnect-all button and
                        // its description are all left out, so only the main session shows.
                        if (state.sessions.active.isNotEmpty()) {
                            item(
                                content = ComposableSingletons.lambda1,
                            )
                            // A local copy of the list is captured by the key and item lambdas
                            // below; shape is the base that per-row shapes copy from.
                            val sessions = state.sessions.active
                            val shape = RoundedCornerShape(16.dp)
                            // Keys come from each session id, so rows keep their identity when the
                            // list changes; LazyColumn requires keys to be unique.
                            items(
                                count = state.sessions.active.size,
                                key = { index -> sessions[index].id.toString() },
                                contentType = { null },
                            ) { index ->
                                val session = sessions[index]
                                // Only the outer corners of the grouped list are rounded
                                val sessionShape = remember(sessions.size, index) {
                                    // Example with three sessions: index 0 keeps only its top
                                    // corners rounded, index 1 is a plain rectangle, index 2 keeps
                                    // only its bottom corners; a single session keeps all four
                                    // corners. The result is remembered per list size and index.
                                    when {
                                        sessions.size == 1 -> shape
                                        index == 0 -> shape.copy(
                                            bottomStart = CornerSize(0),
                                            bottomEnd = CornerSize(0),
                                        )
                                        index == sessions.lastIndex -> shape.copy(
                                            topStart = CornerSize(0),
                                            topEnd = CornerSize(0)
                                        )
                                        else -> RectangleShape
                                    }
                                }
                                // A row is disabled if it is the session being ended or if all
                                // sessions are being ended; with endingSession null and
                                // allSessionsEnd false every row is enabled.
                                val enabled = state.endingSession?.id != session.id && !state.allSessionsEnd
                                SessionItem(
                                    data = session,
                                    buttonEnabled = enabled,
                                    modifier = Modifier
                                        .fillParentMaxWidth()
                                        .surface(
                                            color = AppTheme.colors.surfaceLayer1,
                                            shape = sessionShape,
                                            enabled = enabled,
                                            onClick = remember(session) {
                                                { intents.openSessionDetails(session) }
                                            }
                                        )
                                        .borderTop(
                                            strokeWidth = 1.dp,
                                            color = AppTheme.colors.borderDefault,
                                            alpha = remember(index) {
                                                // The first row gets alpha 0 so no divider is drawn
                                                // above the group; every later row draws a visible
                                                // 1dp top border that separates it from the row
                                                // above.
                                                if (index == 0) {
                                                    0f
                                                } else {
                                                    1f
                                                }
                                            },
                                            contentPaddings = 16.dp,
                                        ),
                                )
                            }
                            item {
                                VSpacer(24.dp)
                                // Enabled only when no single session is ending and all sessions
                                // are not being ended; the disabled content color stays
                                // contentNegative, so the label keeps its color while disabled.
                                SecondaryButton(
                                    onClick = intents.requestAllSessionsDeletion,
                                    modifier = Modifier.fillMaxWidth(),
                                    enabled = state.endingSession == null && !state.allSessionsEnd,
                                    colors = { current ->
                                        current.copy(
                                            contentColor = AppTheme.colors.contentNegative,
                                            disabledContentColor = AppTheme.colors.contentNegative,
                                            disabledContainerColor = current.disabledContainerColor,
                                        )
                                    },
                                    content = ComposableSingletons.lambda2,
                                )
                                // A centered caption under the button explains what disconnecting
                                // all devices does.
                                VSpacer(8.dp)
                                Text(
                                    text = stringResource(R.string.deviceList_disconnectAllDevices_textDescription),
                                    style = AppTheme.typography.caption1,
                                    color = AppTheme.colors.contentSecondary,
                                    textAlign = TextAlign.Center,
                                    modifier = Modifier.fillParentMaxWidth()
                                )
                            }
                        }
                    }
                }
            }
        }
        state.activeSession?.let {
            // Drawn after the Column, so the sheet sits above the screen content; its end action
            // is remembered on intents and state and calls requestActiveSessionDeletion.
            SessionBottomSheet(
                session = it,
                buttonEnabled = state.endingSession == null && !state.allSessionsEnd,
                onDismissRequest = intents.closeSessionDetails,
                onEndSession = remember(intents, state) {
                    { requestActiveSessionDeletion(intents, state) }
                },
            )
        }
    }
}

/**
 * Reads state.activeSession at the moment of the tap from the state captured when the callback was
 * remembered, and passes it to requestSessionDeletion.
 */
private fun requestActiveSessionDeletion(
    intents: ViewIntents,
    state: ViewState
) {
    intents.requestSessionDeletion(state.activeSession)
}
