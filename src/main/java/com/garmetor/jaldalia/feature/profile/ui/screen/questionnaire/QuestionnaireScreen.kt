/*
 * Shows a verification questionnaire driven by an MVI view model and turns the model's one-off
 * events into calls on the flow engine. The model comes from the view model store of the current
 * flow, created with the given status. MviScreen provides the current state and the intent
 * callbacks. The state's stage picks one of four layouts: the form in progress, a completed
 * summary, a success message or a failure message. A LaunchedEffect collects the model's screen
 * events for as long as the screen stays in composition.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.questionnaire

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.common.feature.form.ui.component.FormProgressTopAppBar
import com.garmetor.core.translations.R as Strings
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.core.ui.compose.modifier.systemBarPaddings
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.ui.screen.questionnaire.component.CompletedQuestionnaireContent
import com.garmetor.jaldalia.feature.profile.ui.screen.questionnaire.component.QuestionnaireHeader
import com.garmetor.jaldalia.feature.profile.ui.screen.username.component.SurfaceDivider
import com.garmetor.uikit.R as Drawable
import com.garmetor.uikit.component.FullscreenMessage
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
internal fun QuestionnaireScreen(
    status: Verification.Status,
    model: QuestionnaireViewModel = run {
        val store = LocalViewModelStore.current
        // The flow key is read again on every composition, but only the store keys the remember
        // below.
        val flowKey = getFlowKey(LocalFlowProvider.current)
        // the view model is looked up in the store of the current flow, keyed by the store only
        remember(store) {
            // Because of that, a later change of status or flow key keeps the model fetched first,
            // so the status only matters when the model is first looked up.
            store.get(flowKey, QuestionnaireViewModel::class, false, status) as QuestionnaireViewModel
        }
    },
) {
    // The intents object is created by reflection, so ViewIntents needs an accessible no-argument
    // constructor or newInstance throws. remember keeps the same instance across recompositions.
    val intents = remember { ViewIntents::class.java.newInstance() }
    // Read here because composition locals can only be read during composition, not inside the
    // LaunchedEffect coroutine below.
    val flowEngine = LocalFlowEngine.current

    MviScreen(model, intents) { state, viewIntents ->
        OnBackPressedHandler(viewIntents.navigateBack)

        // The padding modifiers keep the content clear of display cutouts, system bars and the
        // on-screen keyboard, so the form fields stay reachable while typing.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .cutoutPadding()
                .systemBarPaddings()
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Binding the stage to a local val lets each branch smart-cast it and read its own
            // fields, such as progress or message.
            when (val stage = state.stage) {
                is ViewState.Stage.Application -> {
                    // Only this stage offers both back and a separate close action; back also runs
                    // on the system back press through OnBackPressedHandler.
                    FormProgressTopAppBar(
                        formProgress = stage.progress,
                        navigationIcon = { TopAppBar.BackAction(onClick = viewIntents.navigateBack) },
                        actions = {
                            TextButton(
                                onClick = viewIntents.close,
                                modifier = Modifier.padding(end = 16.dp),
                            ) {
                                Text(stringResource(Strings.string.questionnaire_appbarAction))
                            }
                        },
                    )
                    VSpacer(height = 24.dp)
                    // The form gets the whole model plus the form part of the state. The same
                    // stage progress drives both the app bar above and the header drawn at the top
                    // of the form content.
                    FormState(
                        formState = state.formState,
                        model = model,
                        contentPaddings = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        formContent = { form ->
                            QuestionnaireHeader(
                                progress = stage.progress,
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth(),
                            )
                            SurfaceDivider()
                        }
                    )
                }
                is ViewState.Stage.Completed -> {
                    // The completed stage has only a back action, with no close button.
                    TopAppBar(
                        navigationIcon = { TopAppBar.BackAction(onClick = viewIntents.navigateBack) },
                    )
                    // The stage object is passed as the data for the summary, and the resend and
                    // contact-support buttons go to their own intents.
                    CompletedQuestionnaireContent(
                        data = stage,
                        onResend = viewIntents.resend,
                        onContactSupport = viewIntents.contactSupport,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                is ViewState.Stage.Success -> {
                    // The OK button calls the same navigateBack intent as the back arrow.
                    FullscreenMessage(
                        icon = {
                            Image(
                                painter = painterResource(Drawable.drawable.state_success),
                                contentDescription = null,
                            )
                        },
                        title = stringResource(Strings.string.questionnaire_completed_title),
                        description = stringResource(Strings.string.questionnaire_completed_description),
                        onActionClick = viewIntents.navigateBack,
                        action = { Text(stringResource(Strings.string.core_ok)) },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
                is ViewState.Stage.Failure -> {
                    // Only this stage takes its description from the state, resolving the stage's
                    // message reference instead of using a fixed string.
                    FullscreenMessage(
                        icon = {
                            Image(
                                painter = painterResource(Drawable.drawable.state_warning),
                                contentDescription = null,
                            )
                        },
                        title = stringResource(Strings.string.questionnaire_closed_notAccepted_title),
                        description = resolveRef(stage.message),
                        onActionClick = viewIntents.navigateBack,
                        action = { Text(stringResource(Strings.string.questionnaire_closed_notAccepted_action)) },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }
    }

    // Keyed on the model, so collection restarts only when a different model instance is supplied.
    // NavigateBack closes the whole flow through the engine, and a ScreenResult is handed to the
    // engine unchanged.
    LaunchedEffect(model) {
        // collectLatest cancels a still-running handler when a newer event arrives. Events other
        // than NavigateBack and ScreenResult are ignored.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> flowEngine.close()
                is ScreenResult -> flowEngine.accept(event)
            }
        }
    }
}
