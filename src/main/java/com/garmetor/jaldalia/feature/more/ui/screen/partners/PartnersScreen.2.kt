package com.garmetor.jaldalia.feature.more.ui.screen.partners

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
fun PartnersScreen(
    model: PartnersViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = getFlowKey(LocalFlowProvider.current)
        // Keyed only on store, so the model is looked up once per store; a different flow key with
        // the same store keeps the earlier model.
        remember(store) { store.get(flowKey, PartnersViewModel::class, false) as PartnersViewModel }
    },
) {
    val engine = LocalFlowEngine.current
    MviScreen(model) { _, _ -> }
    LaunchedEffect(model) {
        // An event equal to the previous one is dropped, and collectLatest cancels handling of an
        // event still running when the next arrives.
        model.screenEvents.distinctUntilChanged().collectLatest {
            when (it) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult<*> -> engine.accept(it)
            }
        }
    }
}
