/*
 * Shows the change-email step of registration and passes the view model's events to the flow
 * engine. By default the view model comes from the ambient view-model store under the current flow
 * key. Inside MviScreen it draws a top bar and a server-provided form. The system back press and
 * the top-bar back button do not leave the screen directly; both send the navigateBack intent to
 * the model. NavigateBack events make the engine go back, and ScreenResult events are passed to
 * engine.accept.
 */
package com.garmetor.common.feature.registration.ui.screen.email

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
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
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.auth.ui.screen.email.ChangeEmailFormHeader

@Composable
public fun ChangeEmailScreen(
    model: ChangeEmailViewModel = run {
        // The store and flow key are read outside remember because composition locals can only be
        // read during composition.
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // The cached model is keyed only on the store, so the lookup runs again only when a
        // different store is provided.
        remember(store) {
            store.get(flowKey, ChangeEmailViewModel::class, false) as ChangeEmailViewModel
        }
    },
) {
    // The engine is captured during composition so the LaunchedEffect coroutine below can call it
    // later.
    val engine = LocalFlowEngine.current

    // MviScreen supplies the current ViewState and the intents object; rendering and back handling
    // depend only on these two.
    MviScreen(model = model) { state, viewIntents ->
        OnBackPressedHandler(onBack = viewIntents.navigateBack)

        // imePadding lifts the column above the soft keyboard so the form fields stay visible
        // while typing.
        Column(
            modifier = Modifier
                .navigationBarPaddings()
                .imePadding()
                .background(color = AppTheme.colors.surfaceBackground)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Top bar
            TopAppBar(
                navigationIcon = {
                    TopAppBar.BackAction(onClick = viewIntents.navigateBack)
                },
            )

            // Content
            FormState(
                state = state.formState,
                delegate = model,
                values = PaddingValues(horizontal = 16.dp),
                header = { renderFormHeader(it) },
            )

            // Leaves fixed empty space below the form, inside the navigation-bar and keyboard
            // padding.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }

    // Forwards the screen's events to the flow engine
    LaunchedEffect(model) {
        // A new event cancels handling of the one before it.
        model.screenEvents.collectLatest { screenEvent ->
            when (screenEvent) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(screenEvent)
            }
        }
    }
}


/**
 * Adapts a Form to the header component, which takes plain strings.
 */
@Composable
private fun renderFormHeader(form: Form) {
    // A null title or description becomes an empty string, so the header always gets two values.
    ChangeEmailFormHeader(
        title = form.title ?: "",
        subtitle = form.description ?: "",
    )
}
