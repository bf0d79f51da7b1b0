/*
 * Runs the debug panel screen as a state machine. Each intent in ViewIntents has a handler. Three
 * handlers pass a navigation event to the flow sink, one stores the chosen push type, and sendPush
 * starts a test push request. The only state is selectedPushType, and sendPush reads it at the
 * moment it fires, so the last selection made is the type that gets sent. A failed push shows up
 * as an error snackbar instead of escaping the coroutine.
 */
package com.garmetor.common.debug.main

import androidx.compose.runtime.Stable
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.garmetor.common.debug.di.DebugFlowScope
import com.garmetor.common.debug.navigation.DebugFlowEvent
import com.garmetor.common.debug.push.PushNotificationTestApi
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.core.ui.mapper.title
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = DebugFlowScope::class)
@Stable
@Inject
class MainDebugViewModel(
    private val flowEvent: FlowEventSink,
    private val notificationTestApi: PushNotificationTestApi,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // The screen starts with PushType.Combined selected.
        initial = ViewState() to null

        onEach(intent(ViewIntents::navigateBack)) {
            // Navigation handlers only emit flow events and never change the view state.
            action { _, _, _ -> flowEvent.accept(DebugFlowEvent.CloseDebugPanel) }
        }
        onEach(intent(ViewIntents::openFeatures)) {
            action { _, _, _ -> flowEvent.accept(DebugFlowEvent.FeaturesRequested) }
        }
        onEach(intent(ViewIntents::openEnvironments)) {
            action { _, _, _ -> flowEvent.accept(DebugFlowEvent.EnvironmentRequested) }
        }
        onEach(intent(ViewIntents::sendPush)) {
            action { viewState, _, _ ->
                viewModelScope.launch {
                    // This catch takes every Throwable, CancellationException included, which is
                    // why the check below is needed.
                    val result: Result<Unit, Throwable> = try {
                        // Sends the enum's numeric id, for example 4 when Image is selected.
                        notificationTestApi.sendPushNotification(viewState.selectedPushType.id)
                        Ok(Unit)
                    } catch (e: Throwable) {
                        Err(e)
                    }
                    // cancellation must propagate instead of being reported as a failure
                    if (result is Err && result.error is CancellationException) {
                        throw result.error
                    }
                    // Only failures other than cancellation get here, and a success shows nothing.
                    if (result is Err) {
                        sendViewEvent(
                            Snackbar(
                                message = result.error.title(),
                                isError = true,
                            ),
                        )
                    }
                }
            }
        }
        onEach(intent(ViewIntents::selectPushType)) {
            // Replaces the whole state with a copy that holds the new selection.
            transitionTo { state, pushType ->
                state.copy(selectedPushType = pushType)
            }
        }
    }
}
