/*
 * Builds a nickname-setting screen that runs inside a flow. UsernameScreen gets a
 * UsernameViewModel from the flow's view-model store and hands it to MviScreen, which supplies the
 * state and intents used to render. It also sends the model's screen events on to the flow engine.
 * Rendering goes from screenContent to a top bar and a body built from state.formState. The same
 * view model is both the form's delegate and the submit handler, so form input and submission end
 * in one object.
 */
package com.garmetor.common.feature.profile.ui.screen.username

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

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.common.feature.profile.ui.screen.username.component.SurfaceDivider
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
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
    // By default the view model is taken from the store of the current flow
    model: UsernameViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // remember keyed on store keeps one instance across recompositions and looks it up again
        // only when a different store is provided; the cast throws if the store returns another
        // type.
        remember(store) {
            store.get(flowKey, UsernameViewModel::class, false) as UsernameViewModel
        }
    },
) {
    // The engine is read here in composition, because the effect's coroutine block below is not a
    // composable context and cannot read composition locals.
    val engine = LocalFlowEngine.current

    MviScreen(model) { state, intents ->
        screenContent(model, state, intents)
    }

    // Forwards screen events of the view model to the flow engine
    LaunchedEffect(model) {
        // collectLatest cancels a handler still running when a newer event arrives.
        model.screenEvents.collectLatest { screenEvent ->
            when (screenEvent) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(screenEvent)
            }
        }
    }
}

@Composable
private fun screenContent(
    model: UsernameViewModel,
    state: ViewState,
    intents: ViewIntents,
) {
    // System back dispatches the same intent as the top bar's back action, so both routes behave
    // the same.
    OnBackPressedHandler(intents.navigateBack)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        topBarNavigation(intents = intents)
        // weight(1f) gives this inner column all the height left under the top bar inside the
        // full-size outer column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // LceContent here and FormState inside the form both take state.formState, so the
            // wrapper and the form follow one state value.
            LceContent(state = state.formState) {
                nicknameFormContent(state, model)
            }
        }
    }
}


@Composable
private fun topBarNavigation(intents: ViewIntents) {
    TopAppBar(
        navigationIcon = {
            TopAppBar.BackAction(onClick = intents.navigateBack)
        },
    )
}


@Composable
private fun nicknameFormContent(state: ViewState, model: UsernameViewModel) {
    VSpacer(16.dp)
    // The 16dp horizontal padding matches FormState's PaddingValues and the button padding, so
    // title, description, form and button share one edge.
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
    // The trailing lambda receives the current Form and places the submit button through FormState
    // rather than beside it.
    FormState(
        state = state.formState,
        delegate = model,
        values = PaddingValues(horizontal = 16.dp),
    ) {
        submitButtonContent(model, state, it)
    }
    VSpacer(16.dp)
}


@Composable
private fun submitButtonContent(model: UsernameViewModel, state: ViewState, form: Form) {
    // Submission calls model::submitForm directly rather than going through an intent, and enabled
    // follows state.applyButtonEnabled.
    PrimaryButton(
        onClick = model::submitForm,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        enabled = state.applyButtonEnabled,
    ) {
        renderApplyButton()
    }
}
