/*
 * Renders the password-changing screen from a flow-scoped view model and forwards its screen
 * events to the flow engine. The MviScreen block draws a top bar and the form, and wires both the
 * system back press and the back icon to the same navigateBack intent. The form passes its
 * interactions to the view model. A LaunchedEffect keyed on the model collects screen events,
 * turning NavigateBack into engine navigation and handing each ScreenResult to the engine. The
 * function always returns null.
 */
package com.garmetor.common.feature.profile.ui.screen.passwordchanging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun PasswordChangingScreen(
    model: PasswordChangingViewModel =
        run {
            val store = LocalViewModelStore.current
            val flowKey = LocalFlowProvider.current.flowKey
            // The view model is resolved from the store of the current flow
            remember(store) {
                // Because remember is keyed only on store, the lookup runs again when the store
                // changes but not when flowKey alone changes; the cast expects the store to hold a
                // PasswordChangingViewModel under this key.
                store.get(flowKey, PasswordChangingViewModel::class, false) as PasswordChangingViewModel
            }
        },
): OtpScheme.PasswordChanging? {
    // The engine is read here during composition because CompositionLocals cannot be read inside
    // the LaunchedEffect coroutine below.
    val engine = LocalFlowEngine.current

    MviScreen(model) { state: ViewState, intents: ViewIntents ->
        OnBackPressedHandler(intents.navigateBack)

        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .navigationBarPaddings(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBar(
                navigationIcon = { TopAppBar.BackAction(onClick = intents.navigateBack) },
                title = stringResource(id = R.string.changePassword),
            )
            VSpacer(16.dp)
            // Passing the model as delegate routes form interactions to the view model.
            FormState(state.formState, delegate = model, values = PaddingValues(horizontal = 16.dp))
        }
    }

    // Keyed on model, so the collector restarts if a different view model is passed in.
    LaunchedEffect(model) {
        // collectLatest cancels handling of an event still in progress when the next one arrives.
        model.screenEvents
            .collectLatest {
                when (it) {
                    is NavigateBack -> engine.navigateBack()

                    is ScreenResult -> engine.accept(it)
                }
            }
    }

    // The screen yields no result of its own
    return null
}
