/*
 * Renders the credential verification flow as one screen that switches between three stages held
 * in the view model's state, and forwards the model's navigation and result events to the flow
 * engine. The view model is fetched from the store under the current flow key, with the type and
 * status as arguments, and MviScreen feeds its state and intents into ScreenContent. ScreenContent
 * picks the top bar action and the body from the current stage: a status view, an application view
 * or the change form. The change form takes the model itself as its delegate.
 */
package com.garmetor.common.feature.profile.ui.screen.credential.verification

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.ui.screen.credential.verification.component.CredentialApplicationContent
import com.garmetor.common.feature.profile.ui.screen.credential.verification.component.CredentialChangingContent
import com.garmetor.common.feature.profile.ui.screen.credential.verification.component.CredentialStatusContent
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.R
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

/**
 * Returns null on every call, so results leave through ScreenResult events handed to the flow
 * engine rather than through the return value.
 */
@Composable
fun CredentialVerificationScreen(
    type: CredentialVerificationType,
    status: Verification.Status,
    // Resolved from the view model store under the current flow key, remembered per store
    model: CredentialVerificationViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed on the store only, so a later change of type, status or flow key keeps the same
        // model while the store stays the same.
        remember(store) {
            // Type and status are passed in the same order as the model's assisted constructor
            // parameters, and the cast assumes the store hands back an instance of the requested
            // class.
            store.get(
                flowKey,
                CredentialVerificationViewModel::class,
                false,
                *arrayOf<Any>(type, status)
            ) as CredentialVerificationViewModel
        }
    }
): CredentialsVerificationResult? {
    // Read during composition because composition locals cannot be read inside the LaunchedEffect
    // coroutine below.
    val engine = LocalFlowEngine.current

    MviScreen(model) { state, intents ->
        ScreenContent(model, state, intents)
    }

    // Keyed on the model, so collection restarts only when a different model instance is supplied.
    LaunchedEffect(model) {
        // Every event acts, consecutive equal ones included, and a newer event cancels any
        // handling still running for the previous one.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }

    return null
}

@Composable
private fun ScreenContent(
    model: CredentialVerificationViewModel,
    state: ViewState,
    intents: ViewIntents,
) {
    // Hardware back sends the same navigateBack intent as the top bar arrow, so the model decides
    // whether to step back a stage or leave the screen.
    OnBackPressedHandler(intents.navigateBack)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings()
    ) {
        TopAppBar(
            navigationIcon = { TopAppBar.BackAction(intents.navigateBack) },
            actions = {
                when (state.stage) {
                    // Only the Application stage shows the edit action, and it fires the change
                    // intent, which opens the form.
                    ViewState.Stage.Status -> {}
                    ViewState.Stage.Application -> {
                        TopAppBar.IconAction(
                            icon = R.drawable.ic_edit_24,
                            contentDescription = "edit icon",
                            onClick = intents.change,
                            contentColor = AppTheme.colors.contentAccent
                        )
                    }
                    ViewState.Stage.Changing -> {}
                }
            }
        )

        VSpacer(16.dp)

        // The when below switches on the lambda's stage parameter, not state.stage, so content
        // that is animating out keeps rendering its own stage during the transition.
        AnimatedContent(
            targetState = state.stage,
            label = "screen stage transition"
        ) { stage ->
            when (stage) {
                ViewState.Stage.Status -> {
                    // The Status stage renders a body only for Applied statuses and is empty below
                    // the top bar otherwise; inside run, this is state.status, passed on as
                    // status.
                    if (state.status is Verification.Status.Applied) {
                        state.status.run {
                            CredentialStatusContent(
                                status = this,
                                info = state.editRequestInfo,
                                onPrimaryButtonClick = intents.resend,
                                onSecondaryButtonClick = intents.contactSupport,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }
                ViewState.Stage.Changing -> {
                    // The form reads state.formState, which the model's form actions keep up to
                    // date.
                    CredentialChangingContent(
                        type = state.type,
                        state = state.formState,
                        delegate = model,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                ViewState.Stage.Application -> {
                    // The verify button appears only while the status is NotSent, so a Verified
                    // credential is shown without it.
                    CredentialApplicationContent(
                        value = state.credential,
                        showButton = state.status is Verification.Status.NotSent,
                        type = state.type,
                        onClick = intents.verify,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}
