/*
 * Binds a view model to the provider login screen and renders it through MviScreen. Its one-off
 * events go to the flow engine as back navigation or as a screen result.
 */
package com.garmetor.common.feature.auth.ui.screen.provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.garmetor.common.feature.auth.domain.entity.AuthProvider
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun LoginProviderScreen(
    provider: AuthProvider,
    // By default the view model is taken from the store of the current flow
    model: LoginProviderViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // The store is the only key, so recompositions reuse one instance even if flowKey or
        // provider change.
        remember(store) {
            store.get(flowKey, LoginProviderViewModel::class, false, provider) as LoginProviderViewModel
        }
    },
): ProviderResult? {
    val engine = LocalFlowEngine.current

    MviScreen(model, ComposableSingletonsLoginProviderScreen.screenContent)

    // Collection restarts only when the model changes. collectLatest drops an earlier event's
    // handling when a newer one arrives, and other event types are ignored.
    LaunchedEffect(model) {
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }

    // No result is returned here. Results reach the flow only through engine.accept.
    return null
}
