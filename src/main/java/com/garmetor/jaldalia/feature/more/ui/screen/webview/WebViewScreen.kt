/*
 * Shows a URL in a web view below a top bar with a back action. Its model comes from the current
 * flow's store by default. Both the system back press and the bar's back button send the same
 * navigateBack intent to the model. The model's screen events are collected separately and handed
 * to the flow engine, which performs navigation or takes results.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.webview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.WebView
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

@Composable
fun WebViewScreen(
    url: String,
    // By default the view model is taken from the store of the current flow, created with the url
    model: WebViewViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed only on the store, so a new url alone does not fetch another model; the lookup
        // reruns only when the store changes.
        remember(store) {
            store.get(flowKey, WebViewViewModel::class, false, url) as WebViewViewModel
        }
    },
) {
    val engine = LocalFlowEngine.current
    MviScreen(
        model = model,
    ) { state, intents ->
        OnBackPressedHandler(onBack = intents.navigateBack)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarPaddings(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            TopAppBar(
                navigationIcon = {
                    TopAppBar.BackAction(intents.navigateBack)
                },
            )

            // weight(1f) gives the web view all the height left below the top bar.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                WebView(url = state.pageUrl)
            }
        }
    }

    // Restarts when the model changes. A new event cancels work on the previous one, and other
    // event types are ignored.
    LaunchedEffect(model) {
        model.screenEvents
            .collectLatest { event: ScreenEvent ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
}
