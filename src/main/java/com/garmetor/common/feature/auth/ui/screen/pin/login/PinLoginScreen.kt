package com.garmetor.common.feature.auth.ui.screen.pin.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.garmetor.common.feature.auth.ui.screen.pin.login.ComposableSingletonsPinLoginScreenKt.PinScreenContent
import com.garmetor.core.translations.R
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
fun PinLoginScreen(
    model: PinLoginViewModel = run {
        // The view model is taken from the store of the current flow and kept while the store stays the same
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        remember(store) { store.get(flowKey, PinLoginViewModel::class, false) as PinLoginViewModel }
    }
): PinLoginResult? {
    // Read during composition, because composition locals cannot be read inside the LaunchedEffect
    // coroutine.
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, viewIntents ->
        val isActionButtonsEnabled = state.loginInProgress.not()
        PinScreenContent(
            state = state,
            viewIntents = viewIntents,
            isActionButtonsEnabled = isActionButtonsEnabled,
            loginInProgress = state.loginInProgress,
            errorText = if (state.showPinError) stringResource(R.string.enterPin_mismatch) else ""
        )
    }

    // Keyed on the model, so collection restarts only when a different view model is supplied.
    // collectLatest cancels handling of a previous event once a new one arrives.
    LaunchedEffect(model) {
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
    // Results reach the flow engine through engine.accept, so the return value is always null.
    return null
}
