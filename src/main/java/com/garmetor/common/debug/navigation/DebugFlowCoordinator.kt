/*
 * Turns debug panel events into flow state and a dismissal. Each screen request replaces the state
 * with the matching DebugFlowState, and the close request emits a dismissal carrying
 * DebugFlowResult.Dismissed. The coroutine scope and starting state come from the caller at
 * creation through assisted injection, not from the graph.
 */
package com.garmetor.common.debug.navigation

import androidx.compose.runtime.Stable
import com.garmetor.common.debug.di.DebugFlowScope
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.routing.flow.NavigationEvent
import com.garmetor.core.ui.events.FlowEvent
import com.garmetor.lib.annotation.FlowCoordinator
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject

@FlowCoordinator(scope = DebugFlowScope::class)
@Stable
class DebugFlowCoordinator @Inject constructor(
    @Assisted scope: CoroutineScope,
    @Assisted private val initialState: DebugFlowState,
) : Coordinator<DebugFlowState, DebugFlowResult>(
    coroutineScope = scope,
    initialState = initialState,
) {

    override suspend fun onEvent(event: FlowEvent) {
        // With no else branch, any FlowEvent that is not one of these four constants is ignored.
        when (event) {
            DebugFlowEvent.MainRequested -> updateState { DebugFlowState.Main }
            DebugFlowEvent.FeaturesRequested -> updateState { DebugFlowState.Features }
            DebugFlowEvent.EnvironmentRequested -> updateState { DebugFlowState.Environment }
            DebugFlowEvent.CloseDebugPanel -> {
                val result = DebugFlowResult.Dismissed
                // typeOf records DebugFlowResult's full type at compile time, so the dismissal
                // carries its result's type with the value.
                events.tryEmit(NavigationEvent.FlowDismiss(result, typeOf<DebugFlowResult>()))
            }
        }
    }
}
