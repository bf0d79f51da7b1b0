/*
 * Renders the screen for an application to change referral group, picking its body from the
 * verification status passed in and from the view model's state. The view model is looked up once
 * from the flow's store. MviScreen hands its state and intents to the layout. The screen's one-off
 * events are forwarded to the flow engine, either to go back or to deliver a result. A not yet
 * sent application shows a form with a send button. The other statuses show a status card, the
 * requested changes and, for verified or rejected ones, resend actions.
 */
package com.garmetor.common.feature.profile.ui.screen.changepartner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.common.feature.profile.domain.entity.Verification.Status
import com.garmetor.common.feature.profile.ui.component.EditRequestInfo
import com.garmetor.common.feature.profile.ui.component.VerificationStatus
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
public fun ChangePartnerScreen(
  status: Status,
  // By default the view model is taken from the store of the current flow
  model: ChangePartnerViewModel = run {
    val store = LocalViewModelStore.current
    val flowKey = LocalFlowProvider.current.flowKey
    // The lookup is keyed only on the store, so a later change of status or flow key alone does
    // not run a new lookup in this composition.
    remember(store) {
      // The cast throws ClassCastException if the store returns an instance of another class.
      store.get(flowKey, ChangePartnerViewModel::class, false, status) as ChangePartnerViewModel
    }
  },
) {
  // The model is passed to the layout as well as state and intents, because the form uses it as
  // its delegate and the send button calls it directly.
  MviScreen(model) { state: ViewState, intents: ViewIntents ->
    content(model, state, intents)
  }

  // The engine is read here during composition, because a CompositionLocal cannot be read inside
  // the LaunchedEffect coroutine.
  val engine = LocalFlowEngine.current
  // Keyed on the model, so a new model instance cancels this collection and starts a fresh one.
  LaunchedEffect(model) {
    // collectLatest cancels handling of an event still in progress when a newer one arrives.
    model.screenEvents.collectLatest {
      // Used as a statement, so events of any other type are ignored.
      when (it) {
        is NavigateBack -> engine.navigateBack()
        is ScreenResult -> engine.accept(it)
      }
    }
  }
}

@Composable
private fun content(
  model: ChangePartnerViewModel,
  state: ViewState,
  intents: ViewIntents,
) {
  // System back and the top bar back action both send the same intent, so both go through the view
  // model in the same way.
  OnBackPressedHandler(intents.navigateBack)
  Column(
    modifier = Modifier
      .fillMaxSize()
      .navigationBarPaddings(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    TopAppBar(
      navigationIcon = { backActionContent(intents) },
    )

    val status = state.status
    val formState = state.formState
    // The title is hidden while the form of a not yet sent application is loading
    val isApplication = remember(status, formState) {
      // Example: NotSent with a loading form gives false and hides the title. NotSent with a Ready
      // form gives true. InProcess, Verified or Rejected give true whatever the form state is.
      status !is Status.NotSent || formState is ContentLoadState.Ready
    }
    if (isApplication) {
      VSpacer(16.dp)
      Text(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = stringResource(com.garmetor.core.translations.R.string.changeReferralGroupApplication),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.headline5,
      )
    }

    when (status) {
      is Status.NotSent -> {
        // weight(1f) lets the form take the height the title leaves in the column. The footer
        // lambda receives the Form and places the send button after the fields.
        FormState(
          state = state.formState,
          delegate = model,
          modifier = Modifier.weight(1f),
          values = PaddingValues(horizontal = 16.dp),
          header = { VSpacer(16.dp) },
          footer = { submitButtonContent(model, it) },
        )
      }
      is Status.InProcess -> {
        VSpacer(24.dp)
        VerificationStatus(
          applied = status,
          modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        )

        // The spacer sits inside the check, so an empty list leaves no extra gap under the status
        // card.
        if (state.requestInfo.isNotEmpty()) {
          VSpacer(24.dp)
          EditRequestInfo(
            list = state.requestInfo,
            showOldValue = true,
            modifier = Modifier
              .padding(horizontal = 16.dp)
              .fillMaxWidth(),
          )
        }
      }
      is Status.Verified -> {
        VSpacer(24.dp)
        VerificationStatus(
          applied = status,
          modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
          textRes = com.garmetor.core.translations.R.string.applicationApproved,
        )

        if (state.requestInfo.isNotEmpty()) {
          VSpacer(24.dp)
          EditRequestInfo(
            list = state.requestInfo,
            showOldValue = false,
            modifier = Modifier
              .padding(horizontal = 16.dp)
              .fillMaxWidth(),
          )
        }

        VSpacer(24.dp)
        // For a verified application resend is a secondary action. The Rejected branch makes it
        // primary and adds a support button. Both use state.resendButtonEnabled.
        SecondaryButton(
          onClick = intents.resend,
          modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
          enabled = state.resendButtonEnabled,
        ) {
          Text(text = stringResource(com.garmetor.core.translations.R.string.resendApplication))
        }

        VSpacer(8.dp)
        Text(
          modifier = Modifier
            .padding(horizontal = 32.dp)
            .fillMaxWidth(),
          text = stringResource(com.garmetor.core.translations.R.string.changeReferralGroup_description, "30"),
          color = AppTheme.colors.contentSecondary,
          textAlign = TextAlign.Center,
          style = AppTheme.typography.caption1,
        )

        VSpacer(16.dp)
      }
      is Status.Rejected -> {
        VSpacer(24.dp)
        VerificationStatus(
          applied = status,
          modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
          textRes = com.garmetor.core.translations.R.string.applicationRejected,
        )

        if (state.requestInfo.isNotEmpty()) {
          VSpacer(24.dp)
          EditRequestInfo(
            list = state.requestInfo,
            showOldValue = true,
            modifier = Modifier
              .padding(horizontal = 16.dp)
              .fillMaxWidth(),
          )
        }

        VSpacer(24.dp)
        // Shares the resend intent with the Verified branch, so only the button style differs
        // between the two statuses.
        PrimaryButton(
          onClick = intents.resend,
          modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
          enabled = state.resendButtonEnabled,
        ) {
          Text(text = stringResource(com.garmetor.core.translations.R.string.resendApplication))
        }

        VSpacer(8.dp)
        SecondaryButton(
          onClick = intents.contactSupport,
          modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        ) {
          Text(text = stringResource(com.garmetor.core.translations.R.string.contactSupport))
        }

        VSpacer(8.dp)
        Text(
          modifier = Modifier
            .padding(horizontal = 32.dp)
            .fillMaxWidth(),
          text = stringResource(com.garmetor.core.translations.R.string.changeReferralGroup_description, "30"),
          color = AppTheme.colors.contentSecondary,
          textAlign = TextAlign.Center,
          style = AppTheme.typography.caption1,
        )

        VSpacer(16.dp)
      }
    }
  }
}

@Composable
private fun backActionContent(intents: ViewIntents) {
  // Sends the same intent as OnBackPressedHandler, so both back paths behave the same.
  TopAppBar.BackAction(onClick = intents.navigateBack)
}

@Composable
private fun submitButtonContent(model: ChangePartnerViewModel, form: Form) {
  PrimaryButton(
    onClick = { model.submitForm() },
    modifier = Modifier
      .padding(horizontal = 16.dp)
      .fillMaxWidth(),
  ) {
    Text(text = stringResource(com.garmetor.core.translations.R.string.sendApplication))
  }
}
