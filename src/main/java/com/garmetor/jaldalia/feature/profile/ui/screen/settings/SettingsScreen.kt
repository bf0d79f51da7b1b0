/*
 * Shows the settings screen inside the MVI wrapper and relays the view model's navigation events
 * to the surrounding flow engine. The view model comes from the local store under the current flow
 * key, with the category list passed as its argument. The rendered content is a full-screen themed
 * background box padded for the status and navigation bars, with no children.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.garmetor.common.feature.settings.domain.entity.Settings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun SettingsScreen(
    list: List<Settings.Category>,
    model: SettingsViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = getFlowKey(LocalFlowProvider.current)
        // Keyed only on store, so a changed list or flow key does not fetch a new view model while
        // the store stays the same.
        remember(store) {
            store.get(flowKey, SettingsViewModel::class, false, *arrayOf<Any>(list)) as SettingsViewModel
        }
    },
) {
    // Created reflectively once and kept across recompositions.
    val intents = remember { ViewIntents::class.java.newInstance() }
    val engine = LocalFlowEngine.current
    MviScreen(
        model = model,
        viewIntents = intents,
    ) { _, _ ->
        Box(
            modifier = Modifier
                .statusBarsPadding()
                .navigationBarsPadding()
                .fillMaxSize()
                .background(AppTheme.colors.backgroundFill),
        ) {
        }
    }
    // Forwards the screen's events to the flow engine
    LaunchedEffect(model) {
        // A new event cancels handling of the previous one.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.back()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
}
