/*
 * Shows the partnership agreement form: a top bar with a back action, then an illustration, a
 * message and the form fields inside LceContent. The view model is fetched from the flow's view
 * model store, its state and intents are rendered through MviScreen, and its screen events are
 * forwarded to the flow engine. System back and the top bar back button both send the same
 * navigateBack intent, so the view model decides how leaving is handled.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends.partnership

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.uikit.R as UiR

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun PartnershipAgreementScreen(
    model: PartnershipAgreementViewModel = run {
        // view model is shared within the current flow
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // The lookup is redone only when the store instance changes; flowKey is not a key of
        // remember.
        remember(store) {
            // The cast throws if the store returns a different type for this flow key.
            store.get(flowKey, PartnershipAgreementViewModel::class, false) as PartnershipAgreementViewModel
        }
    }
) {
    // Read during composition, because CompositionLocals cannot be read inside the LaunchedEffect
    // coroutine.
    val screenEventDispatcher: FlowEngine = LocalFlowEngine.current

    MviScreen(model) { state, intents ->
        screenLayout(model, state, intents)
    }

    // Keyed on model, so collection restarts with a new view model; NavigateBack goes to the flow
    // engine's navigateBack, ScreenResult is handed to accept, and other event types are ignored.
    LaunchedEffect(model) {
        // collectLatest cancels unfinished handling when a newer event arrives.
        model.screenEvents
            .collectLatest { screenEvent ->
                when (screenEvent) {
                    is NavigateBack -> screenEventDispatcher.navigateBack()
                    is ScreenResult -> screenEventDispatcher.accept(screenEvent)
                }
            }
    }

}

/**
 * Builds the page from the current state; model is passed along only so the form can use it as its
 * delegate.
 */
@Composable
private fun screenLayout(
    model: PartnershipAgreementViewModel,
    state: ViewState,
    intents: ViewIntents
) {
    OnBackPressedHandler(intents.navigateBack)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = { Text(text = stringResource(R.string.partnershipAgreement_title)) },
            navigationIcon = { backAction(intents) },
        )

        // The form content is passed as the slot LceContent draws for state.formState; the same
        // formState also feeds FormState below.
        LceContent(
            state = state.formState,
        ) {
            formContent(state, model)
        }
    }
}

@Composable
private fun backAction(intents: ViewIntents) {
    TopAppBar.BackAction(intents.navigateBack)
}


// region form

@Composable
private fun ColumnScope.formContent(
    state: ViewState,
    model: PartnershipAgreementViewModel
) {
    VSpacer(16.dp)

    // Picks the light or dark illustration from AppTheme.colors.isLight; a null contentDescription
    // marks it decorative for accessibility services.
    Image(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally),
        painter = painterResource(
            id = if (AppTheme.colors.isLight) {
                UiR.drawable.img_sign_document_280
            } else {
                UiR.drawable.img_sign_document_dark_280
            }
        ),
        contentDescription = null
    )

    VSpacer(16.dp)

    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        text = stringResource(R.string.partnershipAgreement_message),
        color = AppTheme.colors.contentPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.headline5
    )

    WSpacer()

    FormState(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        state = state.formState,
        delegate = model
    )

    VSpacer(16.dp)
}

// endregion
