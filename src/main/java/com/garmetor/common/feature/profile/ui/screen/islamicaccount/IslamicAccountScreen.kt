/*
 * Renders a screen whose form depends on an account status, and forwards the view model's one-off
 * events to the flow engine. The view model is looked up in the view model store under the current
 * flow key. MviScreen supplies the state and intents for the layout. A separate LaunchedEffect
 * handles the screen events, so navigation runs outside the layout code.
 */
package com.garmetor.common.feature.profile.ui.screen.islamicaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmetor.common.feature.profile.ui.screen.islamicaccount.component.SubmittedForm
import com.garmetor.common.feature.profile.ui.screen.islamicaccount.component.UnknownForm
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun IslamicAccountScreen(
    model: IslamicAccountViewModel = run {
        // Resolve the view model from the store scoped to the current flow
        val store = LocalViewModelStore.current
        // The flow key is read outside remember, so only a new store, not a new key, causes a
        // fresh lookup.
        val flowKey = LocalFlowProvider.current.flowKey
        remember(store) {
            // The cast throws if the store returns an object of another type.
            store.get(flowKey, IslamicAccountViewModel::class, false) as IslamicAccountViewModel
        }
    }
) {
    // Read here because a CompositionLocal cannot be read inside the coroutine; the effect below
    // uses this captured engine.
    val engine = LocalFlowEngine.current

    MviScreen(model) { state, viewIntents ->
        OnBackPressedHandler(viewIntents.navigateBack)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarPaddings(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // While the status is null, the column stays empty.
            state.islamicAccountStatus?.let {
                when (it.status) {
                    // Unknown shows UnknownForm; any other status, such as a submitted one, shows
                    // SubmittedForm.
                    ViewState.Information.Status.Unknown -> {
                        UnknownForm(state, viewIntents)
                    }
                    else -> {
                        SubmittedForm(state, viewIntents)
                    }
                }
            }
        }
    }

    // Restarts collection when the model instance changes. A newer event cancels handling of the
    // previous one. Events other than these two types are ignored.
    LaunchedEffect(model) {
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is ScreenResult -> engine.accept(event)
                    is NavigateBack -> engine.navigateBack()
                }
            }
    }
}
