/*
 * Shows the basic registration form and connects its view model to the surrounding flow. The view
 * model comes from the store under the current flow key. The MVI screen draws a top bar with a
 * back action above the form state. A separate effect forwards the model's screen events to the
 * flow engine, which either navigates back or receives results.
 */
package com.garmetor.common.feature.registration.ui.screen.basic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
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
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
internal fun BasicRegistrationScreen(
    model: BasicRegistrationViewModel = run {
        // View model is scoped to the current flow and cached per store
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed on the store only, so a change of flow key alone does not fetch a different model.
        remember(store) {
            // The cast assumes the store holds this type under the key; any other type throws
            // ClassCastException.
            store.get(flowKey, BasicRegistrationViewModel::class, false) as BasicRegistrationViewModel
        }
    },
) {
    val engine = LocalFlowEngine.current

    // The system back press and the top bar icon send the same navigateBack intent, so both take
    // one path.
    MviScreen(model) { state, intents ->
        OnBackPressedHandler(intents.navigateBack)

        // One value sets both the gap between the column's children and the form's horizontal
        // padding, so they stay in step.
        val spacingDp = 16.dp
        // Insets are applied before the background, so the surface colour is drawn only inside the
        // navigation bar and keyboard padding.
        Column(
            modifier = Modifier
                .navigationBarPaddings()
                .imePadding()
                .background(AppTheme.colors.surfaceBackground)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(spacingDp),
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBar(
                navigationIcon = {
                    TopAppBar.BackAction(intents.navigateBack)
                },
            )

            FormState(
                state.formState,
                model,
                values = PaddingValues(horizontal = spacingDp),
                header = {
                    registrationHeader(it)
                },
            )
        }
    }

    // Restarts collection when the model changes. A newer event cancels handling of one still
    // suspended.
    LaunchedEffect(model) {
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> {
                        // Back navigation is done by the engine rather than by the screen itself.
                        engine.navigateBack()
                    }

                    is ScreenResult -> {
                        // Results pass through unchanged for the engine to act on.
                        engine.accept(event)
                    }
                }
            }
    }
}
