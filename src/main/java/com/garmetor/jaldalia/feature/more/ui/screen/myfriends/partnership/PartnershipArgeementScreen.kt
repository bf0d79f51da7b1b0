/*
 * Shows the partnership agreement screen for the current flow: a top bar with a back action, a
 * theme-dependent illustration, a centred message and the agreement form. The form is wrapped in
 * LceContent, which is driven by state.formState. The system back press and the top bar's back
 * icon both fire the same navigateBack intent. Separately, the view model's screen events are
 * collected and handed to the flow engine, so navigation happens outside the render block.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends.partnership

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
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
import com.garmetor.core.translations.R as Strings
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.R as UiKitResources
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun PartnershipAgreementScreen(
    model: PartnershipAgreementViewModel = run {
        // The view model is scoped to the current flow
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed only on store, so a change of flowKey alone does not fetch a different view model.
        remember(store) {
            // The unchecked cast throws ClassCastException if the store returns an object of
            // another class for this key.
            store.get(flowKey, PartnershipAgreementViewModel::class, false) as PartnershipAgreementViewModel
        }
    }
) {
    // Remembered without keys, so one ViewIntents instance lasts for as long as this screen stays
    // in the composition.
    val intents = remember { ViewIntents() }

    // Read here because a CompositionLocal cannot be read inside the suspend block of
    // LaunchedEffect below.
    val engine = LocalFlowEngine.current

    // MviScreen passes the current state and the intents into this lambda, which redraws the UI
    // for each state.
    MviScreen(model, intents) { state, viewIntents ->
        OnBackPressedHandler(viewIntents.navigateBack)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The empty title leaves only the back icon visible in the bar.
            TopAppBar(
                title = {},
                navigationIcon = {
                    TopAppBar.BackAction(viewIntents.navigateBack)
                }
            )

            // The same formState drives this wrapper and the FormState form inside it.
            LceContent(
                state = state.formState
            ) {
                VSpacer(16.dp)
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    painter = painterResource(
                        if (AppTheme.colors.isLight) {
                            UiKitResources.drawable.img_sign_document_280
                        } else {
                            UiKitResources.drawable.img_sign_document_dark_280
                        }
                    ),
                    contentDescription = null
                )
                VSpacer(16.dp)

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = stringResource(Strings.string.partnershipAgreement_message),
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.headline5,
                    textAlign = TextAlign.Center,
                )
                WSpacer()

                // The model is passed in as well as the state, so the form can send its
                // interactions to this view model.
                FormState(
                    state = state.formState,
                    model = model,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                )
                VSpacer(16.dp)
            }
        }
    }
    // Keyed on model, so collection restarts only when a different view model is supplied.
    // collectLatest cancels handling of an event still in progress when the next one arrives.
    LaunchedEffect(model) {
        // Events that are neither NavigateBack nor ScreenResult match no branch and are dropped.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
}
