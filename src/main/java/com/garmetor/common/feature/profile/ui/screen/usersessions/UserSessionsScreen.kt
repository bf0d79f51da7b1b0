/*
 * Shows the user's sessions: the current device's session, a grouped list of other active sessions
 * with a button that ends all of them, and a bottom sheet for the selected session. The screen
 * composable takes its view model from the flow-scoped store, passes state and intents to
 * UserSessionsContent through MviScreen, and sends the model's navigation and result events to the
 * flow engine. The content only reads ViewState and reports user actions as ViewIntents. While one
 * session or all sessions are being ended, the affected rows and buttons are disabled.
 */
package com.garmetor.common.feature.profile.ui.screen.usersessions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.profile.ui.screen.usersessions.component.SessionBottomSheet
import com.garmetor.common.feature.profile.ui.screen.usersessions.component.SessionItem
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
fun UserSessionsScreen(model: UserSessionsViewModel = run {
  // View model is taken from the store, scoped to the current flow
  val store = LocalViewModelStore.current
  val flowKey = LocalFlowProvider.current.flowKey
  // The lookup is remembered only by store, so a new flow key with the same store keeps the model
  // found first; the cast throws if the store returns another type.
  remember(store) { store.get(flowKey, UserSessionsViewModel::class, false) as UserSessionsViewModel }
}) {
  // Read here during composition because a CompositionLocal cannot be read inside the
  // LaunchedEffect coroutine.
  val engine = LocalFlowEngine.current
  MviScreen(model, { state, intents -> UserSessionsContent(state, intents) })
  // Keyed on the model, so collection restarts for a new model instance and is cancelled when the
  // screen leaves composition.
  LaunchedEffect(model) {
    // Every event is handled in order, including one equal to the event before it.
    model.screenEvents.collect {
      // Events of any other type are ignored.
      when (it) {
        is NavigateBack -> engine.navigateBack()
        is ScreenResult -> engine.accept(it)
      }
    }}}

@Composable
internal fun UserSessionsContent(state: ViewState, intents: ViewIntents) {
    // The system back press sends the same intent as the top bar's back action.
    OnBackPressedHandler(intents.navigateBack)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = stringResource(R.string.devices),
            navigationIcon = { TopAppBar.BackAction(intents.navigateBack) }
        )
        VSpacer(height = 16.dp)
        LceContent(
            state = state.contentLoadState
        ) {
            // LceContent decides from contentLoadState whether to show content, but the list is
            // drawn only if sessions is also non-null.
            if (state.sessions != null) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentPadding = PaddingValues(16.dp)
                ) {
                    // The current device's row takes no enabled flag, so it stays clickable even
                    // while sessions are being ended.
                    item {
                        Text(
                            text = stringResource(R.string.thisDevice),
                            color = AppTheme.colors.contentSecondary,
                            style = AppTheme.typography.subhead2
                        )

                        VSpacer(height = 8.dp)
                        SessionItem(
                            state.sessions.main,
                            modifier = Modifier
                                .fillParentMaxWidth()
                                .surface(
                                    color = AppTheme.colors.surfaceLayer1,
                                    shape = RoundedCornerShape(16.dp),
                                    onClick = { intents.openSessionDetails(state.sessions.main) }
                                )
                        )
                    }

                    // The header, rows, end-all button and its description all appear only when
                    // other sessions exist; with just the current session, no end-all button is
                    // shown.
                    if (state.sessions.active.isNotEmpty()) {
                        item {
                            VSpacer(height = 24.dp)
                            Text(
                                text = stringResource(R.string.activeSessions),
                                color = AppTheme.colors.contentSecondary,
                                style = AppTheme.typography.subhead2
                            )
                            VSpacer(height = 8.dp)
                        }

                        val entities = state.sessions.active
                        val groupShape = RoundedCornerShape(16.dp)

                        // Rows are keyed by session id so per-row remembered state follows the
                        // session when the list changes; LazyColumn throws if two sessions share
                        // an id.
                        itemsIndexed(
                            items = entities,
                            key = { _, session -> session.id.toString() }
                        ) { index, session ->
                            // Only the outer corners of the grouped list are rounded
                            val corners: Shape = remember(index, entities.size) {
                                // With three sessions, index 0 gets rounded top corners, index 1
                                // is a plain rectangle and index 2 gets rounded bottom corners; a
                                // single session keeps all four corners.
                                when {
                                    entities.size == 1 -> groupShape
                                    index == 0 -> groupShape.copy(
                                        bottomStart = CornerSize(0),
                                        bottomEnd = CornerSize(0)
                                    )

                                    index == entities.lastIndex -> groupShape.copy(
                                        topStart = CornerSize(0),
                                        topEnd = CornerSize(0)
                                    )

                                    else -> RectangleShape
                                }
                            }
                            // A row is disabled while its own session is being ended or all
                            // sessions are ending; with no endingSession, the first part is false
                            // and only allSessionsEnd matters.
                            val isEnabled =
                                !(state.endingSession?.id?.equals(session.id) ?: false) && !state.allSessionsEnd

                            SessionItem(
                                session = session,
                                modifier = Modifier
                                    .fillParentMaxWidth()
                                    .surface(
                                        color = AppTheme.colors.surfaceLayer1,
                                        shape = corners,
                                        enabled = isEnabled,
                                        onClick = { intents.openSessionDetails(session) })
                                    // The first item has no divider above it
                                    .borderTop(
                                        1.dp,
                                        AppTheme.colors.borderRegular,
                                        remember(index) { if (index == 0) 0f else 1f },
                                        16.dp
                                    ),
                                isActive = isEnabled
                            )
                        }

                        item {
                            VSpacer(height = 24.dp)
                            SecondaryButton(
                                onClick = intents.requestAllSessionsDeletion,
                                modifier = Modifier.fillMaxWidth(),
                                enabled = state.endingSession == null && !state.allSessionsEnd,
                                colors = { colors ->
                                    colors.copy(
                                        iconColor = AppTheme.colors.contentNegative,
                                        contentColor = AppTheme.colors.contentNegative,
                                        disabledContentColor = AppTheme.colors.contentNegative
                                    )
                                }
                            ) {
                                Text(stringResource(R.string.deviceList_disconnectAllDevices_buttonTitle))
                            }

                            VSpacer(height = 8.dp)
                            Text(
                                text = stringResource(R.string.deviceList_disconnectAllDevices_textDescription),
                                modifier = Modifier.fillParentMaxWidth(),
                                color = AppTheme.colors.contentSecondary,
                                style = AppTheme.typography.caption1,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }
    }

    // The sheet depends only on activeSession, not on the load state, and its disconnect action
    // follows the same enabled rule as the end-all button.
    if (state.activeSession != null) {
        val session = state.activeSession

        SessionBottomSheet(
            session = session,
            enabled = state.endingSession == null && !state.allSessionsEnd,
            onDismiss = intents.closeSessionDetails,
            onDisconnect = { intents.requestSessionDeletion(state.activeSession) }
        )
    }
}
