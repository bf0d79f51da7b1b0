/*
 * Shows the signup form as one step of a flow. The view model comes from the current flow's view
 * model store, and its MVI state drives a top bar and a form, with the view model also acting as
 * the form's delegate. A side effect watches the form's country field and fires the screen's
 * updateForm intent when that value changes and the field is marked changed. Screen events from
 * the view model go to the flow engine as back navigation or as results.
 */
package com.garmetor.common.feature.registration.ui.screen.signup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.common.feature.auth.ui.screen.email.ChangeEmailFormHeader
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

/**
 * Signup screen with the registration form.
 */
@Composable
internal fun SignupScreen(
    model: SignupViewModel = run {
        // Look up the view model in the store of the current flow.
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed only on the store, so the instance is fetched again only when the store changes. A
        // new flowKey alone keeps the cached instance.
        remember(store) {
            // The unchecked cast throws if the store returns any other type for this key.
            store.get(flowKey, SignupViewModel::class, false) as SignupViewModel
        }
    }
) {
    // Read during composition because CompositionLocal values can't be read inside the coroutine
    // started by LaunchedEffect below.
    val flowEngine = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        OnBackPressedHandler(intents.navigateBack)
        // The inset paddings come before background, so the surface color fills only the area
        // inside the navigation bar and keyboard insets.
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
                navigationIcon = { TopAppBar.BackAction(onClick = intents.navigateBack) }
            )
            FormState(
                state = state.formState,
                delegate = model,
                values = PaddingValues(horizontal = 16.dp),
                header = { ChangeEmailFormHeader(it.title.orEmpty(), it.description.orEmpty()) }
            )
            CountryFieldChangedEffect(
                model = model,
                onCountryChange = intents.updateForm
            )
        }
    }
    // Forward screen events to the flow engine.
    LaunchedEffect(model) {
        // collectLatest cancels handling of an earlier event when a new one arrives.
        model.screenEvents
            .collectLatest { screenEvent ->
                when (screenEvent) {
                    is NavigateBack -> flowEngine.navigateBack()
                    is ScreenResult -> flowEngine.accept(screenEvent)
                }
            }
    }
}

/**
 * Reacts to country field changes and forwards them to the screen intent.
 */
@Composable
private fun CountryFieldChangedEffect(
    model: SignupViewModel,
    onCountryChange: () -> Unit
) {
    val form by model.form.collectAsState()
    // Null when the form has no country field, and then the effect below never fires.
    val countryField = form.field(countryFieldId)
    val value = countryField?.value
    // Restarts only when the value differs from the previous composition. Recompositions with the
    // same value do nothing.
    LaunchedEffect(value) {
        // The changed flag keeps the first run, on the initial value, from firing the intent
        // unless the field already reports itself changed.
        if (countryField?.changed == true) {
            onCountryChange()
        }
    }
}

/**
 * Id of the country field in the signup form.
 */
val countryFieldId = FormField.Id(FormField.Attribute.Country.value)
