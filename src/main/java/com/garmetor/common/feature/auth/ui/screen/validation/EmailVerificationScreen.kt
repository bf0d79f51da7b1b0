/*
 * Shows an email verification step as an error, a loader or an email entry form, chosen by the
 * view model's email validation state, and passes the model's screen events on to the flow engine.
 * The view model comes from a store under the current flow's key, and MviScreen supplies the state
 * and actions to the layout. The system back press and the top bar's back icon both use the same
 * navigateBack action. Navigation and results leave through events, so the return value carries
 * nothing.
 */
package com.garmetor.common.feature.auth.ui.screen.validation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.common.feature.form.ui.FormSubmitButton
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.CircularLoader
import com.garmetor.uikit.component.ErrorMessage
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
public fun EmailVerificationScreen(
  model: EmailVerificationViewModel = run {
    // The view model is resolved from the store under the current flow's key
    val store = LocalViewModelStore.current
    val flowKey = LocalFlowProvider.current.getFlowKey()
    // The lookup runs again only when the store instance changes; a new flowKey with the same
    // store keeps the cached model.
    remember(store) {
      // The cast throws ClassCastException if the store returns a different type.
      store.get(flowKey, EmailVerificationViewModel::class, false) as EmailVerificationViewModel
    }
  },
): VerificationResult? {
  MviScreen(model = model) { state, actions ->
    OnBackPressedHandler(actions.navigateBack)

    Column(
      modifier = Modifier.navigationBarPaddings().imePadding().padding(horizontal = 16.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      TopAppBar(navigationIcon = { TopAppBar.BackAction(onClick = actions.navigateBack) })
      VSpacer(16.dp)
      // Binding the state to a local val lets the Error branch smart-cast and read its error.
      when (val emailValidationState = state.emailValidationState) {
        is ContentLoadState.Error -> ErrorMessage(
          message = emailValidationState.error.message,
          modifier = Modifier.fillMaxSize()
        )
        // NotStarted is treated like Loading, so a loader shows before validation has begun.
        ContentLoadState.Loading,
        ContentLoadState.NotStarted -> {
          WSpacer()
          CircularLoader(modifier = Modifier.align(Alignment.CenterHorizontally))
          WSpacer()
        }
        ContentLoadState.Ready -> {
          // When validation is Ready but the form has not started, nothing appears below the top
          // bar.
          if (state.formState !is ContentLoadState.NotStarted) {
            Text(
              text = stringResource(R.string.auth_emailAddress_entry),
              color = AppTheme.colors.contentPrimary,
              style = AppTheme.typography.headline5
            )
            VSpacer(8.dp)
            Text(
              text = stringResource(R.string.auth_emailAddress_description),
              color = AppTheme.colors.contentTertiary,
              style = AppTheme.typography.body1
            )
            VSpacer(16.dp)
            // The model is the delegate for both the form and the submit button, so field input
            // and submission reach the same view model.
            FormState(state = state.formState, delegate = model) { }
            WSpacer()
            FormSubmitButton(
              delegate = model,
              modifier = Modifier.fillMaxWidth()
            )
            VSpacer(16.dp)
          }
        }
      }
    }
  }
  val flowEngine = LocalFlowEngine.current
  // Keyed on model, collection restarts for a new model and is cancelled when the screen leaves
  // composition.
  LaunchedEffect(model) {
    // collectLatest cancels handling of an event when a newer one arrives.
    model.screenEvents
      .collectLatest { event ->
        when (event) {
          is NavigateBack -> flowEngine.navigateBack()
          is ScreenResult -> flowEngine.accept(event)
        }
      }
  }
  // This is always null.
  return null
}
