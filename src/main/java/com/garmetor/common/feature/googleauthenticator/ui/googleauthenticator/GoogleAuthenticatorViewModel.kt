/*
 * Runs a two-step setup as a state machine: the Application step, where the user installs the
 * authenticator app, then the Key step, where the key and QR code are shown. Intents from the UI
 * pass through the machine. Transitions update the ViewState, and actions open Google Play, copy
 * to the clipboard, send snackbars or dialogs, or emit the flow's Continue event.
 */
package com.garmetor.common.feature.googleauthenticator.ui.googleauthenticator

import android.os.Build
import androidx.compose.runtime.Stable
import com.garmetor.common.feature.googleauthenticator.domain.di.GoogleAuthenticatorScope
import com.garmetor.common.feature.googleauthenticator.domain.entity.GoogleAuthenticatorCredentials
import com.garmetor.common.feature.googleauthenticator.ui.navigation.GoogleAuthenticatorFlowEvent
import com.garmetor.common.feature.qr.QrCodeGeneratorResult
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.translations.R
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef

private const val GOOGLE_AUTHENTICATOR_APP_PACKAGE_NAME = "com.google.android.apps.authenticator2"


@ViewModel(scope = GoogleAuthenticatorScope::class)
@Stable
class GoogleAuthenticatorViewModel @Inject constructor(
  private val flowEvents: FlowEventSink,
  private val appLauncher: AppLauncher,
  @Assisted private val credentials: GoogleAuthenticatorCredentials,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {
  /**
   * Each handler in buildMachine is registered against one of these intent factories.
   */
  override val intents: ViewIntents = ViewIntents()

  override fun buildMachine(): Machine<ViewState> {
    return machine<ViewState> {
      // Starts on the default Application step with the key and QR text from the credentials, and
      // no initial action.
      initial = ViewState(credentials.key, credentials.qr) to null

      // Back from Key only moves to Application. Back from Application asks for confirmation
      // first, and navigateBack runs only when the user confirms.
      onEach(intent0(ViewIntents::navigateBack)) {
        transitionTo { state, _ ->
          if (state.step == ViewState.Step.Key) state.copy(step = ViewState.Step.Application) else state
        }
        action { state, _, _ ->
          if (state.step == ViewState.Step.Application) {
            sendViewEvent(
              com.garmetor.common.feature.googleauthenticator.ui.googleauthenticator.googleAuthenticatorInterruptionDialog {
                navigateBack()
              },
            )
          }
        }
      }

      onEach(intent0(ViewIntents::downloadApp)) {
        // Sends the user to the authenticator's Google Play page whatever the current step.
        action { _, _, _ ->
          appLauncher.openAppInGooglePlay("com.google.android.apps.authenticator2")
        }
      }

      // Next from Application advances to Key. On the Key step the action emits Continue so the
      // flow can move on.
      onEach(intent0(ViewIntents::next)) {
        transitionTo { state, _ ->
          if (state.step == ViewState.Step.Application) state.copy(step = ViewState.Step.Key) else state
        }
        action { state, _, _ ->
          if (state.step == ViewState.Step.Key) {
            flowEvents.accept(GoogleAuthenticatorFlowEvent.Continue)
          }
        }
      }

      // A Success stores the bitmap and opens the bottom sheet, and an Error shows an error
      // snackbar. Any other result leaves the state unchanged.
      onEach(intent1(ViewIntents::handleQrResult)) {
        transitionTo { state, result ->
          if (result is QrCodeGeneratorResult.Success) {
            state.copy(qrBitmap = result.bitmap, showQrBottomSheet = true)
          } else {
            state
          }
        }
        action { _, _, result ->
          if (result is QrCodeGeneratorResult.Error) {
            sendViewEvent(Snackbar(resRef(R.string.twoFactorAuth_google_failedToLoadQr_error), isError = true))
          }
        }
      }

      onEach(intent0(ViewIntents::closeQr)) {
        // Hides the sheet but keeps qrBitmap in the state.
        transitionTo { state, _ -> state.copy(showQrBottomSheet = false) }
      }

      onEach(intent0(ViewIntents::copyKey)) {
        action { state, _, _ ->
          appLauncher.copyToClipboard(state.key)
          // Android 13 (TIRAMISU) and later show their own clipboard confirmation, so the snackbar
          // is only sent on older versions.
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            sendViewEvent(Snackbar(resRef(R.string.twoFactorAuth_google_setup_keyCopied)))
          }
        }
      }
    }
  }
}
