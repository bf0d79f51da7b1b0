/*
 * Draws a debug menu and connects it to a view model that is looked up per flow. MainDebugScreen
 * takes the model from the view model store under the current flow's key. It hands the model to
 * MviScreen, which feeds state and intents into debugScreenContent. A coroutine then passes the
 * model's screen events to the flow engine: back navigation goes to navigateBack and results go to
 * accept. Inside the content, each button click becomes a call on the intents object.
 */
package com.garmetor.common.debug.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.systemBarPaddings
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

/**
 * Holds no state of its own: it draws only from state and sends every interaction to intents.
 */
@Composable
internal fun debugScreenContent(
    state: ViewState,
    intents: ViewIntents,
) {
    // The system back gesture and the app bar arrow call the same intent, so both leave the screen
    // the same way.
    OnBackPressedHandler(onBack = intents.navigateBack)
    // Modifier order matters here: background comes after systemBarPaddings, so it fills only the
    // area inside that modifier. The 16 dp padding comes after the background, so it insets the
    // content while still being coloured.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarPaddings()
            .background(color = AppTheme.colors.surfaceLayer1)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = "Debug panel",
            navigationIcon = {
                TopAppBar.BackAction(onClick = intents.navigateBack)
            }
        )
        // The three full-width buttons pass their intent lambdas straight through with no local
        // logic.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = intents.openFeatures,
            content = { Text("Feature toggles") },
        )
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = intents.openEnvironments,
            content = { Text("Environments") },
        )
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = intents.sendPush,
            content = { Text("Send test push message") },
        )
        Text(
            text = "Push type:",
            style = AppTheme.typography.subhead2,
            color = AppTheme.colors.contentPrimary
        )
        // Each PushType entry gets one button, labelled with its id. The button for the selected
        // type is disabled, so if the first entry is selected, only the others can be clicked.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                ViewState.PushType.entries.forEach { type ->
                    SecondaryButton(
                        onClick = { intents.selectPushType(type) },
                        content = { Text(type.id.toString()) },
                        enabled = state.selectedPushType != type
                    )
                }
            }
        )

    }
}


@Composable
fun MainDebugScreen(
    model: MainDebugViewModel = run {
        // The view model is taken from the store under the current flow's key
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // remember is keyed only on store, so the model is looked up again only when the store
        // instance changes, not on every recomposition.
        remember(store) {
            store.get(flowKey, MainDebugViewModel::class, false) as MainDebugViewModel
        }
    }
) {
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents -> debugScreenContent(state, intents) }
    // Because the effect is keyed on model, collection restarts when a different model is passed
    // in and is cancelled when the screen leaves composition.
    LaunchedEffect(model) {
        // A newer event cancels unfinished handling of the last.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
}
