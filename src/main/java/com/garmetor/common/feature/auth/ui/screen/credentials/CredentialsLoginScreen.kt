/*
 * Renders the credentials login screen from a view model resolved for the current flow: a top bar,
 * a form with a forgot-password link and a submit button, and an optional block of provider login
 * buttons. MviScreen supplies the state and the intents that the UI reads. Clicks call those
 * intents, and form input and submission go to the same view model as the form delegate. A
 * separate effect collects the view model's screen events and hands them to the flow engine, which
 * performs back navigation and receives results.
 */
package com.garmetor.common.feature.auth.ui.screen.credentials

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmetor.common.feature.auth.ui.component.ButtonsDivider
import com.garmetor.common.feature.auth.ui.component.LoginButtons
import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.common.feature.form.ui.FormSubmitButton
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.TopAppBar
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
private fun invokeLoginTitle(form:Form) {
    VSpacer(16.dp)
    Text(
        text = stringResource(R.string.login),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.headline5
    )
}

@Composable
private fun ButtonScope.invokeForgetPasswordButton() {
    Text(stringResource(R.string.loginForm_forgetPasswordButton_title))
}


@Composable
fun CredentialsLoginScreen(
    // Resolves the view model from the store, scoped to the current flow
    model: CredentialsLoginViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // The lookup reruns only when the store instance changes. The flow key is read on every
        // composition but is not a remember key, so a new key alone does not fetch a new model.
        remember(store) {
            // The cast throws if the store returns an object of another class.
            store.get(flowKey, CredentialsLoginViewModel::class, false) as CredentialsLoginViewModel
        }
    },
): CredentialsResult? {
    // Read during composition because CompositionLocals cannot be accessed from inside the
    // LaunchedEffect coroutine.
    val engine = LocalFlowEngine.current

    MviScreen(model) { state, intents ->
        OnBackPressedHandler(intents.navigateBack)

        // Background comes after the navigation bar padding, so it fills only the inset area. It
        // comes before imePadding, so it still paints behind the keyboard region while the content
        // shrinks.
        Column(
            modifier = Modifier
                .navigationBarPaddings()
                .background(color = AppTheme.colors.surfaceBackground)
                .imePadding()
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            TopAppBar(navigationIcon = { TopAppBar.BackAction(intents.navigateBack) })

            // Passing the model as delegate routes field edits and validation to the view model.
            // The header lambda receives the current Form.
            FormState(
                state = state.formState,
                delegate = model,
                modifier = Modifier.padding(horizontal = 16.dp),
                header = { invokeLoginTitle(it) },
            ) { _ ->

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Aligning to End right-aligns this link within the column that holds it.
                    TextButton(
                        modifier = Modifier.align(Alignment.End),
                        onClick = intents.recoverPassword,
                    ) {
                        invokeForgetPasswordButton()
                    }

                    VSpacer(32.dp)

                    // Shares the same delegate as FormState, so submitting acts on the form state
                    // that was just edited.
                    FormSubmitButton(
                        modifier = Modifier.fillMaxWidth(),
                        delegate = model,
                    )
                }
            }

            VSpacer(32.dp)

            // The whole provider block animates in or out with providerLoginVisible, while each
            // provider button is enabled or disabled separately by its own flag.
            AnimatedVisibility(
                modifier = Modifier.padding(horizontal = 16.dp),
                visible = state.providerLoginVisible,
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    ButtonsDivider()

                    VSpacer(32.dp)

                    LoginButtons(
                        googleEnabled = state.googleSignInEnabled,
                        facebookEnabled = state.facebookSignInEnabled,
                        googleClick = intents.loginWithGoogle,
                        facebookClick = intents.loginWithFacebook,
                    )
                }
            }
        }
    }

    // Keyed on model, so collection restarts only when a different view model is supplied.
    // collectLatest cancels handling of an event still in progress when the next one arrives.
    LaunchedEffect(model) {
        // Only NavigateBack and ScreenResult are handled, and any other event type is received and
        // dropped.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }

    // Always returns null, because results reach the caller through engine.accept rather than
    // through this return value.
    return null
}
