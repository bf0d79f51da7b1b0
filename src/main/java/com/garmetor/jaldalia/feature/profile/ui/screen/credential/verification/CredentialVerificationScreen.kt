/*
 * Shows a credential verification screen that switches between an application, a status and a
 * change stage based on the view model's state, and passes the view model's screen events on to
 * the flow engine. The view model is taken from the view model store under the current flow key
 * and is built with the given type and status. MviScreen supplies the state and intents; the back
 * button, the top bar's back action and the edit action all send intents back to it. A separate
 * LaunchedEffect sends NavigateBack to the engine's back navigation and ScreenResult to
 * engine.accept.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.credential.verification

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
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.core.ui.compose.modifier.systemBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.jaldalia.feature.profile.domain.entity.Verification
import com.garmetor.jaldalia.feature.profile.ui.screen.credential.verification.component.CredentialApplicationContent
import com.garmetor.jaldalia.feature.profile.ui.screen.credential.verification.component.CredentialChangingContent
import com.garmetor.jaldalia.feature.profile.ui.screen.credential.verification.component.CredentialStatusContent
import com.garmetor.uikit.R
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun CredentialVerificationScreen(
    type: CredentialVerificationType,
    status: Verification.Status,
    viewModel: CredentialVerificationViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // The lookup is remembered only against the store, so a new type or status does not fetch
        // another view model while the store stays the same.
        remember(store) {
            // The cast is unchecked, so an entry of another class stored under this key throws
            // ClassCastException.
            store.get(flowKey, CredentialVerificationViewModel::class, false, type, status) as CredentialVerificationViewModel
        }
    },
): CredentialsVerificationResult? {
    // Reflection needs ViewIntents to have an accessible no-argument constructor, and remember
    // keeps one instance across recompositions.
    val viewIntents = remember { ViewIntents::class.java.newInstance() }
    // The engine is read here because the LaunchedEffect block below is not composable and cannot
    // read composition locals.
    val engine = LocalFlowEngine.current
    MviScreen(viewModel, viewIntents) { state, intents ->
        OnBackPressedHandler(intents.navigateBack)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarPaddings()
                .cutoutPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBar(
                navigationIcon = {
                    TopAppBar.BackAction(intents.navigateBack)
                },
                actions = {
                    if (state.stage != ViewState.Stage.Status && state.stage != ViewState.Stage.Changing) {
                        // The edit action appears only while the stage is neither Status nor
                        // Changing, and tapping it sends the change intent.
                        TopAppBar.IconAction(
                            icon = R.drawable.ic_edit_24,
                            contentDescription = "edit icon",
                            onClick = intents.change,
                            contentColor = AppTheme.colors.contentAccent,
                        )
                    }
                }
            )
            VSpacer(16.dp)
            // The stage transition is animated whenever state.stage changes; the branch is chosen
            // by the animated stage, but the other fields are read from the current state.
            AnimatedContent(
                targetState = state.stage,
                label = "screen stage transition",
            ) { stage ->
                when (stage) {
                    // The second argument is true only when the status is NotSent.
                    ViewState.Stage.Application -> CredentialApplicationContent(
                        state.credential,
                        state.status is Verification.Status.NotSent,
                        state.type,
                        intents.verify,
                        Modifier.fillMaxWidth(),
                    )

                    ViewState.Stage.Status -> {
                        // The status is copied to a local value so that the is-check below can
                        // smart-cast it for the call.
                        val stageStatus = state.status
                        // In the Status stage with any status other than Applied, nothing is drawn
                        // under the spacer.
                        if (stageStatus is Verification.Status.Applied) {
                            CredentialStatusContent(
                                stageStatus,
                                state.editRequestInfo,
                                intents.resend,
                                intents.contactSupport,
                                Modifier.fillMaxWidth(),
                            )
                        }
                    }

                    // The view model itself is passed in, so this content reaches it directly
                    // rather than through intents.
                    ViewState.Stage.Changing -> CredentialChangingContent(
                        state.type,
                        state.formState,
                        viewModel,
                        Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
    // Forwards the view model's screen events to the flow engine
    LaunchedEffect(viewModel) {
        // Every event is forwarded, including one equal to the event just before it.
        // collectLatest cancels an unfinished handler when a newer event arrives.
        viewModel.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
    // The function always returns null; results reach the flow only through ScreenResult events
    // passed to engine.accept.
    return null
}
