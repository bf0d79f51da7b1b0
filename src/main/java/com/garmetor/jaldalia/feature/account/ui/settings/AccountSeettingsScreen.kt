/*
 * Shows the account settings form in a full-screen column under a top bar with a back action,
 * driven by a view model taken from a flow-scoped store. MviScreen supplies state and vs. The
 * system back press and the back icon both call vs.navigateBack. The form renders state.formState
 * and sends input to the model as its delegate. A LaunchedEffect forwards the model's screen
 * events to the flow engine, so navigation and results leave the screen through the engine.
 */
package com.garmetor.jaldalia.feature.account.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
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
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.account.domain.entity.AccountSettings
import com.garmetor.jaldalia.feature.account.ui.component.AccountSettingsFormHeader
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
internal fun AccountSettingsScreen(
    settings: AccountSettings,
    model: AccountSettingsViewModel = run {
        // Resolve the view model from the store scoped to the current flow
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Because remember is keyed only on store, the same model is kept across recompositions. A
        // change to flowKey or settings alone does not fetch a new model.
        remember(store) {
            store.get(flowKey, AccountSettingsViewModel::class, false, settings) as AccountSettingsViewModel
        }
    }
) {
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, vs ->
        OnBackPressedHandler(vs.navigateBack)
        Column(
            modifier = Modifier
                .navigationBarPaddings()
                .background(color = AppTheme.colors.surfaceBackground)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            TopAppBar(
                navigationIcon = {
                    TopAppBar.BackAction(vs.navigateBack)
                }
            )
            // The horizontal 16dp padding goes to the form rather than to the Column, so the top
            // bar stays full width.
            FormState(
                state = state.formState,
                delegate = model,
                values = PaddingValues(horizontal = 16.dp),
                header = {
                    AccountSettingsFormHeader(settings.type)
                },
            )
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
    // Keyed on model, so the collector restarts only when a different model is supplied. Only
    // NavigateBack and ScreenResult reach the engine; any other event type matches no branch and
    // is dropped.
    LaunchedEffect(key1 = model) {
        // collectLatest cancels an unfinished handler once a newer event arrives.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
}
