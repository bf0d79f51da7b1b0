/*
 * Runs the user sessions screen as a state machine built from the profile model's operations and
 * session stream. On start it fetches sessions, and each session list it receives replaces the
 * list in ViewState. Intents either change state, send view events such as dialogs and snackbars,
 * or start model operations. Deleting one session or all of them always goes through a
 * confirmation dialog first, then marks state (endingSession or isDeleting) before starting the
 * delete. When a delete succeeds, it shows a snackbar and starts the session fetch again.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.usersessions

import androidx.compose.runtime.Stable
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.profile.domain.ProfileModel
import com.garmetor.jaldalia.feature.profile.domain.di.ProfileScope
import com.garmetor.jaldalia.feature.profile.ui.screen.usersessions.mapper.toUiModel
import com.garmetor.uikit.event.Snackbar
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef

/**
 * Bound to ProfileScope, so it shares the ProfileModel instance injected for that scope.
 */
@ViewModel(scope = ProfileScope::class)
@Stable
internal class UserSessionsViewModel @Inject constructor(
    private val profileModel: ProfileModel,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {
    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
        // Pairing the initial state with this block starts the fetch as soon as the machine
        // starts, so the screen never waits for an intent to load.
        initial = ViewState() to {
            profileModel.fetchUserSessions.start()
        }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        // Update sessions
        onEach(profileModel.userSessions) {
            // Each emission replaces the whole sessions list with its UI mapping, so an empty
            // emission clears the list rather than keeping old entries.
            transitionTo { state, userSessions ->
                state.copy(sessions = userSessions.toUiModel())
            }
        }

        // Open session details
        onEach(intent1(ViewIntents::openSessionDetails)) {
            // openedSession drives the details view. Any non-null value shows that session, and
            // closing sets it back to null.
            transitionTo { state, userSession ->
                state.copy(openedSession = userSession)
            }
        }

        // Close session details
        onEach(intent0(ViewIntents::closeSessionDetails)) {
            transitionTo { state, _ ->
                state.copy(openedSession = null)
            }
        }

        // ============================================================
        // Delete session
        // ============================================================

        // Show deletion confirmation dialog
        onEach(intent1(ViewIntents::requestSessionDeletion)) {
            // Only a dialog event is sent here. Nothing is deleted until the
            // confirmSessionDeletion intent arrives.
            action { _, _, session ->
                sendViewEvent(deleteSessionDialog(session))
            }
        }

        // Confirm session deletion
        onEach(intent1(ViewIntents::confirmSessionDeletion)) {
            // The state change comes before the delete starts. It closes the details view and
            // remembers the session, because the success snackbar later reads endingSession's
            // deviceName. If endingSession were null there, orEmpty would put an empty name into
            // the template.
            transitionTo { state, session ->
                state.copy(openedSession = null, endingSession = session)
            }
            // Only the session id reaches the model. The full session object stays in state for
            // the snackbar text.
            action { _, _, session ->
                profileModel.destroyUserSession.start(session.id)
            }
        }

        // ============================================================
        // Disconnect ALL sessions
        // ============================================================

        // Show deletion confirmation dialog
        onEach(intent0(ViewIntents::requestAllSessionsDeletion)) {
            // Like the single-session case, this only asks for confirmation and starts nothing.
            action { _, _, _ ->
                sendViewEvent(deleteAllSessionDialog)
            }
        }

        // Confirm deletion
        onEach(intent0(ViewIntents::confirmAllSessionsDeletion)) {
            // isDeleting is set before the bulk delete starts. The destroyAllUserSessions handlers
            // below reset it to false on the error path and on the success path.
            transitionTo { state, _ ->
                state.copy(isDeleting = true)
            }
            // Takes no argument, unlike destroyUserSession, which needs a session id.
            action { _, _, _ ->
                profileModel.destroyAllUserSessions.start()
            }
        }

        // ============================================================
        // Content loading. Fetch sessions
        // ============================================================

        configureContentLoadTransitions(
            profileModel.fetchUserSessions,
            { it.contentLoadState },
            { state, loadState -> state.copy(contentLoadState = loadState) },
            ErrorActions({ profileModel.fetchUserSessions.start() }),
            false,
        )

        // Refetch sessions when single session deletion succeeded
        configureContentAction(
            profileModel.destroyUserSession,
            { _, e ->
                sendViewEvent(
                    Snackbar(
                        message = e.snackBarDescription(),
                        isError = true,
                    ),
                )
            },
            { state, _ -> state.copy(endingSession = null) },
            { it.contentLoadState },
            { state, _ -> state },
            { state, _, _ ->
                sendViewEvent(
                    Snackbar(
                        message = resRef(
                            R.string.deviceDetails_disconnectDevice_successTemplate,
                            state.endingSession?.deviceName.orEmpty(),
                        ),
                    ),
                )
                // Restarts the fetch so the list reflects the removed session. The list then
                // updates through the userSessions stream handled above.
                profileModel.fetchUserSessions.start()
            },
            { state, _ -> state.copy(endingSession = null) },
        )

        // Refetch sessions when all sessions deletion succeeded
        configureContentAction(
            profileModel.destroyAllUserSessions,
            { _, e ->
                sendViewEvent(
                    Snackbar(
                        message = e.snackBarDescription(),
                        isError = true,
                    ),
                )
            },
            { state, _ -> state.copy(isDeleting = false) },
            { it.contentLoadState },
            { state, _ -> state },
            { _, _, _ ->
                sendViewEvent(
                    Snackbar(
                        message = resRef(R.string.deviceList_disconnectAllDevices_success),
                    ),
                )
                // Same refetch as after a single delete. The success message takes no device name,
                // so it does not depend on state.
                profileModel.fetchUserSessions.start()
            },
            { state, _ -> state.copy(isDeleting = false) },
        )
    }
}
