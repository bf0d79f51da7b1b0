package com.garmetor.common.feature.profile.ui.screen.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.garmetor.common.feature.settings.domain.entity.Settings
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
fun SettingsScreen(
    params: List<Settings.Category>,
    model: SettingsViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = getFlowKey(LocalFlowProvider.current)
        // Keyed only on store. A change in flowKey or params does not repeat the lookup, so the
        // model built for the first params is kept.
        remember(store) {
            store.get(flowKey, SettingsViewModel::class, false, *arrayOf<Any>(params)) as SettingsViewModel
        }
    }
) {
    val flowEngine = LocalFlowEngine.current

    MviScreen(model) { state, intents -> settingsScreenContent(state, intents) }

    LaunchedEffect(model) {
        // A repeat of an equal consecutive event is dropped. A new event cancels the handling of
        // the previous one.
        model.screenEvents
            .distinctUntilChanged()
            .collectLatest { screenEvent ->
                when (screenEvent) {
                    is NavigateBack -> flowEngine.navigateBack()
                    is ScreenResult -> flowEngine.accept(screenEvent)
                }
            }
    }
}
