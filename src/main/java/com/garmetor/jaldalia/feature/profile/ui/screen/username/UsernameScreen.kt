/*
 * Renders the screen for setting a nickname and relays its view model's events to the flow engine.
 * The view model comes from the view model store under the current flow's key. MviScreen supplies
 * the state that drives the layout: a top bar, a title, a description, and the view model's form
 * with an apply button. Back presses and screen results from the view model go to the flow engine
 * through a LaunchedEffect.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.username

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.core.ui.compose.modifier.systemBarPaddings
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.profile.ui.screen.username.component.SurfaceDivider
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun UsernameScreen(
    model: UsernameViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // The view model is scoped to the current flow and kept until the store changes
        remember(store) {
            // The cast throws if the store returns an instance of a different class for this key.
            store.get(flowKey, UsernameViewModel::class, false) as UsernameViewModel
        }
    },
) {
    // Remembered without keys, so the same ViewIntents instance survives every recomposition and
    // MviScreen always receives a stable object.
    val intents = remember { ViewIntents() }
    // Read here, outside the MviScreen content, so that the LaunchedEffect below can call the
    // engine.
    val engine = LocalFlowEngine.current
    // The system back press and the toolbar back action both trigger viewIntents.navigateBack, so
    // the two paths lead to the same intent.
    MviScreen(model, intents) { state, viewIntents ->
        OnBackPressedHandler(viewIntents.navigateBack)
        Column(
            modifier = Modifier.fillMaxSize().cutoutPadding().systemBarPaddings(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBar(
                navigationIcon = {
                    TopAppBar.BackAction(viewIntents.navigateBack)
                },
            )
            // weight(1f) gives this column all the height left below the top bar.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The headings, divider, form and spacers below all form the content lambda handed
                // to LceContent with the same formState that the form renders.
                LceContent(state.formState) {
                    VSpacer(16.dp)

                    Text(
                        text = stringResource(R.string.setNickname_title),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = AppTheme.colors.contentPrimary,
                        style = AppTheme.typography.headline5,
                    )

                    VSpacer(8.dp)

                    Text(
                        text = stringResource(R.string.setNickname_description),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = AppTheme.colors.contentTertiary,
                        style = AppTheme.typography.body2,
                    )

                    SurfaceDivider()

                    // The apply button calls model.submitForm directly rather than going through
                    // viewIntents. It stays disabled while state.applyButtonEnabled is false.
                    FormState(
                        state = state.formState,
                        viewModel = model,
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        actions = {
                            PrimaryButton(
                                onClick = model::submitForm,
                                modifier = Modifier.padding(horizontal = 16.dp)
                                    .fillMaxWidth(),
                                enabled = state.applyButtonEnabled,
                            ) {
                                Text(text = stringResource(R.string.common_action_apply))
                            }
                        },
                    )

                    VSpacer(16.dp)
                }
            }
        }
    }
    // Forwards the screen's events to the flow engine
    LaunchedEffect(model) {
        // collectLatest cancels an unfinished handler when a newer event arrives.
        model.screenEvents.collectLatest {
            // The effect is keyed on model, so it restarts collecting only when a different view
            // model instance arrives. A ScreenResult is handed whole to engine.accept. An event of
            // any other type matches neither branch and is dropped.
            when (it) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(it)
            }
        }
    }
}
