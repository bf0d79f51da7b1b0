/*
 * Renders a full-screen chart inside the portfolio flow and passes the view model's navigation
 * events on to the current flow engine. The view model is fetched from the flow's view model store
 * by flow key rather than created here. MviScreen draws the state: the chart appears only once
 * state.config is set, and both the system back press and the chart's own back action send the
 * navigateBack intent. A LaunchedEffect then maps NavigateBack events to flowEngine.back() and
 * ScreenResult events to flowEngine.accept.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.chart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.chart.ui.FullscreenChart
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun ChartScreen(
    model: ChartViewModel = run {
        // The view model is taken from the store of the current flow
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // The lookup is cached per store, so a new store causes a fresh lookup; flowKey is not a
        // key of remember.
        remember(store) {
            // The cast throws ClassCastException if the store holds some other type under this
            // key.
            store.get(flowKey, ChartViewModel::class, false) as ChartViewModel
        }
    },
) {
    val flowEngine = LocalFlowEngine.current
    MviScreen(
        model = model,
        screenContent = { state, intents ->
            BottomBarStateRestoreEffect(false)
            OnBackPressedHandler(intents.navigateBack)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding(),
            ) {
                // Config stays null until the view model receives a user id, so until then the
                // column is empty.
                if (state.config != null) {
                    FullscreenChart(
                        state.config,
                        intents.navigateBack,
                        Modifier.fillMaxWidth().weight(1f),
                    )
                }
            }
        }
    )

    // Keyed on model, so collection restarts only when a different view model instance is passed
    // in.
    LaunchedEffect(model) {
        // collectLatest cancels a running handler when the next event arrives.
        model.screenEvents
            .collectLatest {
                // Events of any other type fall through this when statement and are ignored.
                when (it) {
                    is NavigateBack -> flowEngine.back()
                    is ScreenResult -> flowEngine.accept(it)
                }
            }
    }
}
