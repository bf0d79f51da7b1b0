/*
 * Renders the password recovery step: a back action, a title and description, a form driven by the
 * view model's form state, and a submit button once that form is ready. The view model comes from
 * the store scoped to the current flow unless a caller passes one in. MviScreen hands the model's
 * state and intents to the layout, while a separate effect relays the model's screen events to the
 * flow engine. The function always returns null.
 */
package com.garmetor.common.feature.auth.ui.screen.password.recovery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.common.feature.form.ui.FormSubmitButton
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
public fun PasswordRecoveryScreen(
    // By default the view model is taken from the store of the current flow
    model: PasswordRecoveryViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed only on the store, so the model is looked up once per store instance; a changed
        // flow key with the same store keeps the earlier model.
        remember(store) {
            // The cast throws if the store hands back an instance of another class.
            store.get(flowKey, PasswordRecoveryViewModel::class, false, *arrayOf<Any>()) as PasswordRecoveryViewModel
        }
    }
): OtpScheme? {
    // Read here during composition because a composition local cannot be read inside the suspend
    // block of the LaunchedEffect below.
    val engine: FlowEngine = LocalFlowEngine.current
    MviScreen(model = model) { state, intents ->
        OnBackPressedHandler(intents.navigateBack)
        Column(
            modifier = Modifier
                .navigationBarPaddings()
                .imePadding()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopAppBar(navigationIcon = {
                TopAppBar.BackAction(onClick = intents.navigateBack)
            })
            VSpacer(16.dp)
            Text(
                text = stringResource(id = R.string.restorePasswordForm_title),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.headline5
            )
            VSpacer(8.dp)
            Text(
                text = stringResource(id = R.string.restorePasswordForm_description),
                color = AppTheme.colors.contentTertiary,
                style = AppTheme.typography.body2
            )
            VSpacer(16.dp)
            // The weight gives the form all remaining height and pushes the submit button to the
            // bottom of the column; the trailing content lambda is empty.
            FormState(state.formState, model, Modifier.weight(1f)) { }
            // While the form is in any state other than Ready, only FormState is rendered and no
            // submit button appears.
            if (state.formState == ContentLoadState.Ready) {
                FormSubmitButton(
                    delegate = model,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                )
            }
        }
    }
    // Forward screen events to the flow engine
    LaunchedEffect(model) {
        // collectLatest cancels handling of an event once a newer one arrives. Events other than
        // NavigateBack and ScreenResult are ignored.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
    // The only return, so callers never receive an OtpScheme from this screen.
    return null
}
