/*
 * Shows a header plus a load-state view driven by SumSubViewModel and routes the model's events
 * into the flow engine. The model comes from the ViewModel store under the current flow key. Its
 * state's loadingState feeds LceContent, and its screenEvents are collected for as long as the
 * composable stays in composition. NavigateBack makes the engine navigate back, and a ScreenResult
 * is handed to engine.accept.
 */
package com.garmetor.common.feature.registration.ui.screen.sumsub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.registration.domain.entity.RegistrationStep
import com.garmetor.common.feature.auth.ui.screen.email.ChangeEmailFormHeader
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun SumSubScreen(
    model: SumSubViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // remember is keyed on store alone, so a new flowKey with the same store reuses the cached
        // model. The cast throws if the entry under this key is not a SumSubViewModel.
        remember(store) { store.get(flowKey, SumSubViewModel::class, false) as SumSubViewModel }
    },
): RegistrationStep.Stage? {
    // Read during composition because CompositionLocals cannot be read inside the LaunchedEffect
    // coroutine; the effect captures this value.
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, post ->
        OnBackPressedHandler({
            // intercept back
        })
        // The insets padding comes before background, so the background fills only the area inside
        // the navigation-bar and IME padding.
        Column(
            modifier = Modifier
                .navigationBarPaddings()
                .imePadding()
                .background(AppTheme.colors.surfaceBackground)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBar()
            ChangeEmailFormHeader(
                stringResource(R.string.personalityConfirmation),
                stringResource(R.string.sumsub_waitUntilTheEndOfTheOperation),
            )
            // Only loadingState drives this view; the success content slot is empty.
            LceContent(state.loadingState) {}
        }
    }

    // Restarts collection only when the model instance changes. collectLatest cancels handling of
    // an event when a newer one arrives.
    LaunchedEffect(model) {
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }

    // Every call returns null, so this screen never hands a stage back to its caller.
    return null
}
