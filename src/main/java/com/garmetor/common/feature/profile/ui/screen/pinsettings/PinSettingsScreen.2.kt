package com.garmetor.common.feature.profile.ui.screen.pinsettings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
public fun PinSettingsScreen(
    // By default the view model is taken from the store of the current flow
    model: PinSettingsViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed on the store only, so a change of flow key alone does not fetch another view
        // model.
        remember(store) {
            store.get(flowKey, PinSettingsViewModel::class, false) as PinSettingsViewModel
        }
    },
): PinSettingsResult? {
    val flowEngine = LocalFlowEngine.current

    MviScreen(model) { state, intents ->
        PinSettingsContent(state, intents)
    }

    // Restarts collection when the model instance changes; distinctUntilChanged drops an event
    // equal to the previous one, and collectLatest cancels unfinished handling when a newer event
    // arrives.
    LaunchedEffect(model) {
        model.screenEvents
            .distinctUntilChanged()
            .collectLatest { screenEvent ->
                when (screenEvent) {
                    is NavigateBack -> flowEngine.navigateBack()
                    is ScreenResult<*> -> flowEngine.accept(screenEvent)
                }
            }
    }

    // Results go to the flow engine through accept, so nothing is returned here.
    return null
}
