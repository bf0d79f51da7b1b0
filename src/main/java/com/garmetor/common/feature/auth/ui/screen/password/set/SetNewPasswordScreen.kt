/*
 * Renders the set-new-password screen from a view model taken from the view model store under the
 * current flow key. MviScreen supplies state and intents to a column holding a top bar, a title
 * and the form, which is built from state.formState. A LaunchedEffect collects the model's screen
 * events and hands back navigation and results to the flow engine, so the function itself always
 * returns null.
 */
package com.garmetor.common.feature.auth.ui.screen.password.set

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.core.translations.R as TranslationsR
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import com.garmetor.core.ui.flow.navigateBack

@Composable
fun SetNewPasswordScreen(
    model: SetNewPasswordViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed only on the store, so the same model is kept across recompositions; a new flow key
        // with an unchanged store still gets the cached instance.
        remember(store) {
            store.get(flowKey, SetNewPasswordViewModel::class, false) as SetNewPasswordViewModel
        }
    },
): SetNewPasswordResult? {
    // Read during composition because composition locals can't be read inside the effect's
    // coroutine; the lambda below captures this value.
    val flowEngine = LocalFlowEngine.current
    MviScreen(model = model) { state, intents ->
        OnBackPressedHandler(onBack = intents.navigateBack)

        Column(
            modifier = Modifier.navigationBarPaddings()
                .imePadding()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBar(
                actions = {
                    TopAppBar.BackAction(intents.navigateBack)
                }
            )
            VSpacer(16.dp)
            Text(
                text = stringResource(TranslationsR.string.setNewPassword_title),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.headline5
            )
            VSpacer(16.dp)
            // The model is passed as the delegate, so user input in the form reaches the view
            // model.
            FormState(state = state.formState, delegate = model)
        }
    }

    // Restarts collection only when the model instance changes. collectLatest cancels handling of
    // an event still running when a new one arrives.
    LaunchedEffect(model) {
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> flowEngine.navigateBack()
                    is ScreenResult -> flowEngine.accept(event)
                }
            }
    }
    return null
}
