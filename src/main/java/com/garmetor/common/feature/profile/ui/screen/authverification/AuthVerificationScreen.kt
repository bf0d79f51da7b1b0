package com.garmetor.common.feature.profile.ui.screen.authverification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.common.feature.profile.domain.entity.AuthVerification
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
fun AuthVerificationScreen(
    verification: AuthVerification,
    model: AuthVerificationViewModel = run {
        // View model is scoped to the current flow and created with the verification as its parameter
        val store = LocalViewModelStore.current
        val flowKey = getFlowKey(LocalFlowProvider.current)
        // Keyed only on the store, so a different verification passed later does not replace the
        // model.
        remember(store) {
            store.get(flowKey, AuthVerificationViewModel::class, false, verification) as AuthVerificationViewModel
        }
    },
): AuthVerificationResult? {
    val engine = LocalFlowEngine.current

    // Empty content: this screen draws nothing of its own.
    MviScreen(model) { _, _ ->
    }

    LaunchedEffect(model) {
        // Consecutive equal events are handled once.
        model.screenEvents
            .distinctUntilChanged()
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }

    // Always null; results reach the caller through engine.accept instead.
    return null
}
