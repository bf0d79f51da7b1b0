/*
 * Renders the registration form screen and passes its events on to the surrounding flow.
 * RegistrationFormScreen takes its view model from the current flow's store. It draws a numbered
 * top bar with a step line when progress is determinate, or a plain back bar otherwise, and lays
 * out the form below with the model as its delegate. Back presses and the back icon both send
 * cancelRegistration. An effect keyed on the model collects screen events and sends NavigateBack
 * and ScreenResult to the flow engine.
 */
package com.garmetor.common.feature.registration.ui.screen.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.auth.ui.screen.email.ChangeEmailFormHeader
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.common.feature.registration.domain.entity.RegistrationStep
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.BackIcon
import com.garmetor.uikit.component.StepLine
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
private fun renderSkipButton(scope: ButtonScope) {
    scope.Text(
        text = stringResource(R.string.skip)
    )
}

/**
 * A missing title or description falls back to an empty string, so the header always gets non-null
 * text.
 */
@Composable
private fun renderRegistrationHeader(form: Form) {
    ChangeEmailFormHeader(
        title = form.title ?: "",
        subtitle = form.description ?: "",
    )
}


@Composable
fun RegistrationFormScreen(
    model: RegistrationFormViewModel = run {
        // View model is resolved from the store of the current flow
        val store = LocalViewModelStore.current
        // The key comes from the current flow provider, which ties the lookup to the flow this
        // screen is shown in.
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed only on the store, the lookup runs again only when the store instance changes, not
        // on each recomposition; a change of flowKey alone does not trigger a new lookup.
        remember(store) {
            store.get(flowKey, RegistrationFormViewModel::class, false, *arrayOf()) as RegistrationFormViewModel
        }
    },
): RegistrationStep.Stage? {
    // The engine is read outside MviScreen so that the event-collecting effect below can use it.
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        OnBackPressedHandler(intents.cancelRegistration)
        with(state) {
            Column(
                modifier = Modifier
                    .navigationBarPaddings()
                    .imePadding()
                    .background(AppTheme.colors.surfaceBackground)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The safe cast gives null for any other progress kind, and for null progress,
                // which selects the plain back bar.
                val determinate = progress as? RegistrationStep.Progress.Determinate
                if (determinate != null) {
                    // Example: current 2 and total 5 show a title built from 2 and 5 and a
                    // StepLine with count 5 and activeCount 2; the skip action appears only when
                    // skipable is true.
                    RegistrationProgressTopBar(
                        determinate = determinate,
                        skipable = skipable,
                        skipRegistration = intents.skipRegistration,
                        modifier = Modifier.padding(horizontal = 16.dp),
                    )
                } else {
                    // Without determinate progress there is no step counter and no skip action,
                    // only a back icon that cancels registration.
                    TopAppBar(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        navigationIcon = { BackIcon(onClick = intents.cancelRegistration) },
                    )
                }

                // The model is passed as the delegate so it receives the form's interactions, and
                // the 16dp horizontal padding matches the top bar's.
                FormState(
                    state = formState,
                    delegate = model,
                    values = PaddingValues(horizontal = 16.dp),
                    header = {
                        Text(
                            text = stringResource(R.string.registrationTitle),
                            color = AppTheme.colors.contentPrimary,
                        )
                    },
                )
                // With the column's 16dp spacing before it, this leaves 48dp below the form.
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
    // Screen events are forwarded to the flow engine
    LaunchedEffect(model) {
        // collectLatest cancels a still-suspended handler when the next event arrives.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
    // The function always returns null, so callers never get a stage from this screen.
    return null
}

/**
 * Called only for determinate progress; it stacks the app bar above a step line.
 */
@Composable
private fun RegistrationProgressTopBar(
    determinate: RegistrationStep.Progress.Determinate,
    skipable: Boolean,
    skipRegistration: () -> Unit,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // The numbered title fills the navigation icon slot, so this bar has no back icon.
    TopAppBar(
        navigationIcon = {
            Text(
                text = stringResource(
                    R.string.numberedTitle,
                    determinate.current,
                    determinate.total,
                ),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.subhead1,
            )
        },
        actions = {
            if (skipable) TextButton(
                onClick = skipRegistration,
            ) { Text(text = stringResource(R.string.skip)) }
        },
    )
    // total sets how many steps are drawn, and current sets how many of them are marked active.
    StepLine(
        count = determinate.total,
        activeCount = determinate.current,
    )
}
