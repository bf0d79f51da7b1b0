/*
 * Drives the user sessions screen as a state machine: on creation it starts the sessions fetch,
 * and each emission of the session stream is mapped into ViewState. Intents open or close a
 * session's details, and asking to delete one or all sessions only sends a confirmation dialog
 * event, while the matching confirm intent starts the destroy operation. While a destroy runs,
 * endingSession or allSessionsEnd marks it in state. Its outcome shows a snackbar, and a success
 * refetches the list.
 */
package com.garmetor.common.feature.profile.ui.screen.usersessions

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.ui.screen.usersessions.mapper.toUiModel
import com.garmetor.core.translations.R as CoreTranslations
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef

@Stable
@ViewModel(scope = ProfileScope::class)
class UserSessionsViewModel @Inject constructor(
    private val profileModel: ProfileModel
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // The fetch is started alongside the initial empty state, so loading begins as soon as the
        // machine is built.
        initial = ViewState() to { profileModel.fetchUserSessions.start() }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        // Each emission replaces the whole session list rather than merging it into the old one.
        onEach(profileModel.userSessions) {
            transitionTo { state, sessions -> state.copy(sessions = sessions.toUiModel()) }
        }

        onEach(intent1(ViewIntents::openSessionDetails)) {
            transitionTo { state, session -> state.copy(activeSession = session) }
        }

        onEach(intent0(ViewIntents::closeSessionDetails)) {
            transitionTo { state, _ -> state.copy(activeSession = null) }
        }

        // Nothing is deleted here; the dialog's confirmation comes back as confirmSessionDeletion.
        onEach(intent1(ViewIntents::requestSessionDeletion)) {
            action { _, _, session -> sendViewEvent(deleteSessionDialog(session)) }
        }
        onEach(intent1(ViewIntents::confirmSessionDeletion)) {
            // Clearing activeSession closes the details view, and endingSession keeps the session
            // so the success message can name its device.
            transitionTo { state, session -> state.copy(activeSession = null, endingSession = session) }

            action { _, _, session -> profileModel.destroyUserSession.start(session.id) }
        }

        onEach(intent0(ViewIntents::requestAllSessionsDeletion)) {
            action { _, _, _ -> sendViewEvent(deleteAllSessionDialog) }
        }
        onEach(intent0(ViewIntents::confirmAllSessionsDeletion)) {
            // The flag is set back to false by two of the state lambdas given to the
            // destroyAllUserSessions action below.
            transitionTo { state, _ -> state.copy(allSessionsEnd = true) }

            action { _, _, _ -> profileModel.destroyAllUserSessions.start() }
        }

        // The fetch's load state is mirrored into contentLoadState, and the error action retries
        // by restarting the same fetch.
        configureContentLoadTransitions(
            profileModel.fetchUserSessions,
            { it.contentLoadState },
            { state, loadState -> state.copy(contentLoadState = loadState) },
            ErrorActions({ profileModel.fetchUserSessions.start() }),
            false
        )

        // The error handler shows an error snackbar, and two of the state lambdas here clear
        // endingSession.
        configureContentAction(
            profileModel.destroyUserSession,
            { _, error ->
                sendViewEvent(Snackbar(
                    message = error.snackBarDescription(),
                    isError = true
                ))
            },
            { state, _ -> state.copy(endingSession = null) },
            { it.contentLoadState },
            { state, _ -> state },
            { previousState, _, _ ->
                // the session name is taken from the state before endingSession was cleared
                sendViewEvent(Snackbar(
                    message = resRef(
                        CoreTranslations.string.deviceDetails_disconnectDevice_successTemplate,
                        previousState.endingSession?.deviceName.orEmpty()
                    )
                ))
                // Refetching makes the list drop the session that was just destroyed.
                profileModel.fetchUserSessions.start()
            },
            { state, _ -> state.copy(endingSession = null) }
        )

        configureContentAction(
            profileModel.destroyAllUserSessions,
            { _, error ->
                sendViewEvent(Snackbar(
                    message = error.snackBarDescription(),
                    isError = true
                ))
            },
            { state, _ -> state.copy(allSessionsEnd = false) },
            { it.contentLoadState },
            { state, _ -> state },
            { _, _, _ ->
                sendViewEvent(Snackbar(
                    message = resRef(CoreTranslations.string.deviceList_disconnectAllDevices_success)
                ))

                // Refetching updates the list after all sessions were destroyed.
                profileModel.fetchUserSessions.start()
            },
            { state, _ -> state.copy(allSessionsEnd = false) }
        )
    }
}
