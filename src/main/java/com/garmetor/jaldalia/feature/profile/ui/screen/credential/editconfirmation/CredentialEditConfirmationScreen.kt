/*
 * Shows the confirmation step of a credential edit, where the user attaches documents for an email
 * or phone number change before uploading them. The screen gets its view model from the flow's
 * ViewModelStore under the current flow key and renders that model's state through MviScreen. It
 * shows a loader until the state has both a verification type and file uploading turned on. The
 * type decides which uploaders, header and footer text are shown. Back navigation and results from
 * the model go to the flow engine rather than through the return value.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.credential.editconfirmation

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.app.routing.ViewModelStoreProvider
import com.garmetor.common.debug.features.TransitionListFactory
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.core.ui.compose.modifier.systemBarPaddings
import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.ViewModelStore
import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.jaldalia.feature.profile.ui.screen.credential.editconfirmation.component.FilePickerContent
import com.garmetor.jaldalia.feature.profile.ui.screen.credential.editconfirmation.component.UploadFilesButton
import com.garmetor.uikit.component.CircularLoader
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

/**
 * Renders the screen and relays its events; the nullable return value is always null, so callers
 * get results only through the flow engine.
 */
@Composable
public fun CredentialEditConfirmationScreen(
  model: CredentialEditConfirmationViewModel = rememberCredentialEditConfirmationViewModel()
): CredentialsConfirmationResult? {
  // Read during composition so that the LaunchedEffect below can call the engine without reading
  // composition locals itself.
  val engine: FlowEngine = TransitionListFactory.currentFlowEngine()
  MviScreen(
    viewModel = model,
    viewIntents = remember { ViewIntents() },
    content =
      { state, intents ->
        OnBackPressedHandler(onBack = intents.navigateBack)
        Column(
          modifier =
            Modifier
              .fillMaxSize()
              .systemBarPaddings()
              .cutoutPadding()
        ) {
          // The upload button appears only while file uploading is shown, and its loading and
          // enabled flags come straight from the state.
          TopAppBar(
            actions = {
              if (state.showFileUploading) {
                UploadFilesButton(
                  isUploadButtonLoading = state.uploadButtonLoading,
                  isUploadButtonEnabled = state.uploadButtonEnabled,
                  onUploadFilesClick = intents.uploadDocuments
                )
              }
            },
            navigationIcon = { TopAppBar.BackAction(onClick = intents.navigateBack) },
          )
          // Both conditions must hold, or the loader is shown instead; this guard keeps the null
          // branches below from running, since they exist only to make the `when` over a nullable
          // type exhaustive.
          if (state.type != null && state.showFileUploading) {
            Column(modifier = Modifier.verticalScroll(rememberScrollState()).fillMaxWidth()) {
              VSpacer(height = 16.dp)
              Text(
                text = stringResource(getHeaderRes(state.type)),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.headline5
              )

              VSpacer(height = 8.dp)
              FilePickerContent(
                files =
                  remember(state.type) {
                    when (state.type) {
                      CredentialVerificationType.Email -> {
                        mapOf(
                          UploadType.CredentialEdit.ChangeEmail() to model.emailUploader,
                        )
                      }

                      // A phone change takes two uploads, the change request and a contract, so
                      // the picker gets two entries where Email gets one.
                      CredentialVerificationType.PhoneNumber -> {
                        mapOf(
                          UploadType.CredentialEdit.ChangePhoneNumber() to
                            model.phoneUploader,
                          UploadType.CredentialEdit.ChangePhoneNumberContract() to
                            model.phoneContractUploader,
                        )
                      }

                      null -> throw NoWhenBranchMatchedException()
                    }
                  },
                footer = {
                  val message = when (state.type) {
                    CredentialVerificationType.Email -> R.string.editCredentials_verification_email_message
                    CredentialVerificationType.PhoneNumber -> R.string.editCredentials_verification_phone_message
                    null -> throw NoWhenBranchMatchedException()
                  }
                  Text(
                    text = stringResource(message),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.caption1
                  )
                }
              )
            }
          } else {
            // Shown while the type is still null or uploading is hidden, filling the space below
            // the top bar.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
              CircularLoader()
            }
          }
        }
      },
  )
  // Forwards the view model's screen events to the flow engine
  LaunchedEffect(model) {
    // A new event cancels handling of the previous one that is still running. The effect restarts
    // if a different model is passed.
    model.screenEvents.collectLatest { event ->
      when (event) {
        is NavigateBack -> engine.navigateBack()
        is ScreenResult -> engine.accept(event)
      }
    }
  }
  // Nothing is returned through composition; results are passed on by engine.accept in the effect
  // above.
  return null
}

@Composable
private fun rememberCredentialEditConfirmationViewModel():
  CredentialEditConfirmationViewModel {
  val viewModelStore: ViewModelStore = ViewModelStoreProvider.currentViewModelStore()

  val flowKey = LocalFlowProvider.current.flowKey

  // Only the store is a remember key, so if the flow key changes while the store stays the same,
  // the view model already remembered is kept; the lookup result is cast to the concrete view
  // model type.
  return remember(viewModelStore) {
    viewModelStore.get(key = flowKey, CredentialEditConfirmationViewModel::class, false)
      as CredentialEditConfirmationViewModel
  }
}

/**
 * Chooses the headline for the picker; the parameter is non-null, so the two cases cover every
 * value without a null branch.
 */
@StringRes
private fun getHeaderRes(type: CredentialVerificationType) =
  when (type) {
    CredentialVerificationType.Email -> R.string.editEmail
    CredentialVerificationType.PhoneNumber -> R.string.editPhone
  }
