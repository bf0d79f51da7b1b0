/*
 * Hosts the auth verification screen. It takes its view model from a store keyed by the current
 * flow and drives it through MviScreen. It then forwards the model's screen events to the flow
 * engine, which either goes back or receives the result. The function itself always returns null,
 * so outcomes leave only through the engine.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.authverification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.common.feature.profile.domain.entity.AuthVerification
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
public fun AuthVerificationScreen(
    verification: AuthVerification,
    model: AuthVerificationViewModel = run {
        // The view model is kept in the store under the current flow's key
        val store = LocalViewModelStore.current
        val flowKey = getFlowKey(LocalFlowProvider.current)
        // remember is keyed on the store alone, so a new flow key without a new store does not
        // fetch another model.
        remember(store) {
            store.get(flowKey, AuthVerificationViewModel::class, false, verification) as AuthVerificationViewModel
        }
    },
): AuthVerificationResult? {
    // Intents are built once by reflection through a no-argument constructor and kept across
    // recompositions.
    val intents = remember { ViewIntents::class.java.newInstance() }
    val engine = LocalFlowEngine.current
    MviScreen(model, intents) { _, _ -> }
    // Restarts when the model changes; every event is handled, equal consecutive ones included.
    LaunchedEffect(model) {
        // collectLatest cancels an unfinished handler when a newer event arrives.
        model.screenEvents
            .distinctUntilChanged { _, _ -> false }
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
    return null
}
