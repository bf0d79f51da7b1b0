package com.garmetor.jaldalia.feature.more.ui.screen.about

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
internal fun AboutScreen(
    model: AboutViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed on store, so the lookup runs once per store and again only if the store changes.
        remember(store) {
            store.get(flowKey, AboutViewModel::class, false) as AboutViewModel
        }
    },
) {
    val engine = LocalFlowEngine.current

    MviScreen(
        model = model,
        render = { state, intents -> AboutUi(state, intents) },
    )

    // Restarts collection whenever a different model instance is passed.
    LaunchedEffect(model) {
        model
            .screenEvents
            .distinctUntilChanged()
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
}
