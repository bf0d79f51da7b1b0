/*
 * Shows the change-phone step of registration as a Compose screen driven by an MVI view model. The
 * view model is taken from the current flow's view model store, and its state and intents are
 * passed through MviScreen into a top bar and a form. Back actions go to the cancel intent, and
 * the Skip button goes to the skip intent. A separate effect listens for one-off screen events and
 * turns them into calls on the flow engine.
 */
package com.garmetor.common.feature.registration.ui.screen.phone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
internal fun ChangePhoneScreen(
    // Resolved from the view model store of the current flow
    model: ChangePhoneViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // The result is cached per store instance, so recomposing with the same store reuses the
        // same view model instead of looking it up again.
        remember(store) {
            store.get(flowKey, ChangePhoneViewModel::class, false, *emptyArray<Any>()) as ChangePhoneViewModel
        }
    },
) {
    // The engine is read here during composition because a CompositionLocal cannot be read inside
    // the LaunchedEffect coroutine below.
    val engine = LocalFlowEngine.current
    // The system back press and the top bar back icon both send the same cancelRegistration
    // intent.
    MviScreen(model) { state, viewIntents ->
        OnBackPressedHandler(viewIntents.cancelRegistration)
        // Paddings come before background in the chain, so the surface colour is drawn only inside
        // the area left after the navigation bar and keyboard insets.
        Column(
            modifier = Modifier
                .navigationBarPaddings()
                .imePadding()
                .background(AppTheme.colors.surfaceBackground)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            TopAppBar(
                navigationIcon = {
                    TopAppBar.BackAction(
                        onClick = viewIntents.cancelRegistration
                    )
                },
                actions = {
                    TextButton(
                        onClick = viewIntents.skipRegistration,
                    ) {
                        Text(text = "Skip")
                    }
                }
            )

            // Passing the view model as delegate sends form interactions back to it, and the form
            // is redrawn from state.formState.
            FormState(
                state = state.formState,
                delegate = model,
                values = PaddingValues(horizontal = 16.dp),
                header = {
                    Text(text = "Change phone number")
                },
            )
        }
    }

    // Keyed on the model, so collection starts once and restarts only if a different view model
    // instance is supplied.
    LaunchedEffect(model) {
        // collectLatest cancels handling of an older event when a newer one arrives.
        model.screenEvents.collectLatest { event ->
            when(event) {
                is ScreenResult -> engine.accept(event)
                is NavigateBack -> engine.navigateBack()
            }
        }
    }
}
