/*
 * Shows a full-screen chart for one user inside the current navigation flow. The view model comes
 * from the flow's view model store, looked up by flow key and user id, and MviScreen hands its
 * state and intents to the content. Both system back and the chart's dismiss send the model's
 * navigate-back intent. A separate effect collects the model's screen events and passes them to
 * the flow engine, which navigates back or accepts the screen result.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.fullscreenchart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.chart.ui.FullscreenChart

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
public fun FullscreenChartScreen(
    userId: UserId,
    model: FullscreenChartViewModel = run {
        // View model is taken from the store of the current flow and kept while the store is the same
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        remember(store) {
            // The cast throws ClassCastException if the store returns an object of another type.
            store.get(flowKey, FullscreenChartViewModel::class, false, userId) as FullscreenChartViewModel
        }
    },
) {
    // The engine is read here during composition because composition locals cannot be read inside
    // the LaunchedEffect block below.
    val engine: FlowEngine = LocalFlowEngine.current

    MviScreen(model) { state, intents ->
        BottomBarStateRestoreEffect(visible = false)

        // System back and the chart's dismiss use the same intent, so the model handles both exits
        // the same way.
        OnBackPressedHandler(onBack = intents.navigateBack)

        Column(
            modifier = Modifier.fillMaxSize().systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The chart is drawn only once the state has a config; while it is null the column
            // stays empty.
            state.config?.let { config ->
                FullscreenChart(
                    config = config,
                    onDismiss = intents.navigateBack,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }

    // Restarts collection whenever the model instance changes. A newer event cancels handling of
    // the previous one.
    LaunchedEffect(key1 = model, block = {
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    })
}
