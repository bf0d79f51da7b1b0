package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.goBack
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun CopyingConfigurationScreen(
    userId: UserId,
    model: CopyingConfigurationViewModel = run {
        // Resolve the view model from the store scoped to the current flow
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed on the store only, so a new userId or flow key with the same store keeps the
        // earlier model.
        remember(store) {
            store.get(
                flowKey,
                CopyingConfigurationViewModel::class,
                false,
                *arrayOf<Any?>(userId),
            ) as CopyingConfigurationViewModel
        }
    },
) {
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        ScreenContent(state, intents)
    }
    // Collection restarts whenever a different model instance is passed.
    LaunchedEffect(model) {
        // Consecutive equal events are dropped, so two identical NavigateBack events in a row
        // trigger a single goBack.
        model.screenEvents
            .distinctUntilChanged()
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.goBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
}
