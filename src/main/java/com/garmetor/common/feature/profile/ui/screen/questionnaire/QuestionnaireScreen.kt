/*
 * Renders a questionnaire screen whose layout depends on the view model's current stage. The
 * stages are an in-progress form with a progress bar, a completed view with resend and support
 * actions, and full-screen success and failure messages. The view model comes from the flow-scoped
 * store, keyed by the flow key and given the verification status. User actions go to the model as
 * intents, while one-off events the model emits are collected separately and passed to the flow
 * engine for back navigation or result delivery.
 */
package com.garmetor.common.feature.profile.ui.screen.questionnaire

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.common.feature.form.ui.component.FormProgressTopAppBar
import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.ui.screen.questionnaire.component.CompletedQuestionnaireContent
import com.garmetor.common.feature.profile.ui.screen.questionnaire.component.QuestionnaireHeader
import com.garmetor.common.feature.profile.ui.screen.username.component.SurfaceDivider
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.FullscreenMessage
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import com.garmetor.uikit.R as UiKitR

@Composable
public fun QuestionnaireScreen(
    status: Verification.Status,
    model: QuestionnaireViewModel = run {
        // Composition locals are read here, outside remember, because remember's calculation
        // lambda is not composable and cannot read them itself.
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // The view model is scoped to the current flow and created once per store
        remember(store) {
            // Status is passed as the only extra constructor argument. Since remember is keyed on
            // the store alone, a different status on recomposition does not create a new view
            // model while the store stays the same.
            store.get(flowKey, QuestionnaireViewModel::class, false, *arrayOf<Any>(status)) as QuestionnaireViewModel
        }
    },
) {
    // The engine is captured during composition because the LaunchedEffect coroutine below cannot
    // read composition locals.
    val engine: FlowEngine = LocalFlowEngine.current
    MviScreen(model) { state: ViewState, intents: ViewIntents ->
        OnBackPressedHandler(intents.navigateBack)
        Column(
            modifier = Modifier.fillMaxSize().navigationBarPaddings().imePadding(),
        ) {
            when (state.stage) {
                is ViewState.Stage.Application -> {
                    // The same progress value drives both this bar and the header inside the form,
                    // so the two always show the same step.
                    FormProgressTopAppBar(
                        progress = state.stage.progress,
                        start = {
                            TopAppBar.BackAction(intents.navigateBack)
                        },
                        end = {
                            TextButton(intents.close, Modifier.padding(end = 16.dp)) {
                                Text(text = stringResource(id = R.string.common_close))
                            }
                        },
                    )
                    // The form's padding below has no top value, so this spacer alone separates
                    // the top bar from the form.
                    VSpacer(24.dp)
                    // The model is passed as the form's handler, so field edits go straight to the
                    // view model rather than through the intents object. The header lambda ignores
                    // its parameter.
                    FormState(
                        state.formState,
                        model,
                        values = PaddingValues(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp,
                        ),
                        header = { _ ->
                            QuestionnaireHeader(
                                state.stage.progress,
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth(),
                            )
                            SurfaceDivider()
                        },
                    )
                }
                is ViewState.Stage.Completed -> {
                    TopAppBar(
                        navigationIcon = {
                            TopAppBar.BackAction(intents.navigateBack)
                        },
                    )
                    // Only the resend and contact-support intents are wired here. Back navigation
                    // in this stage comes from the top bar and the system back handler.
                    CompletedQuestionnaireContent(
                        state.stage,
                        intents.resend,
                        intents.contactSupport,
                        Modifier.fillMaxWidth(),
                    )
                }
                is ViewState.Stage.Success -> {
                    // The success and failure branches share the layout and icon. They differ in
                    // title, message source and button label, and both primary buttons send
                    // navigateBack.
                    FullscreenMessage(
                        content = {
                            Image(
                                painter = painterResource(id = UiKitR.drawable.ic_lightning),
                                contentDescription = null,
                            )
                        },
                        title = stringResource(id = R.string.questionnaire_completed_title),
                        message = stringResource(id = R.string.questionnaire_completed_description),
                        primaryLabel = {
                            Text(text = stringResource(id = R.string.common_continue))
                        },
                        onPrimaryClick = intents.navigateBack,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
                is ViewState.Stage.Failure -> {
                    FullscreenMessage(
                        content = {
                            Image(
                                painter = painterResource(id = UiKitR.drawable.ic_lightning),
                                contentDescription = null,
                            )
                        },
                        title = stringResource(id = R.string.questionnaire_closed_notAccepted_title),
                        message = state.stage.message.resolveRef(),
                        primaryLabel = {
                            Text(text = stringResource(id = R.string.common_close))
                        },
                        onPrimaryClick = intents.navigateBack,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }
    }

    // Keyed on the model, so collection restarts only when a different view model instance is
    // supplied. collectLatest cancels handling of an event still in progress when a newer one
    // arrives.
    LaunchedEffect(model) {
        // NavigateBack moves the flow engine back one step. ScreenResult is passed to the engine's
        // accept. An event matching neither branch does nothing.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
}
