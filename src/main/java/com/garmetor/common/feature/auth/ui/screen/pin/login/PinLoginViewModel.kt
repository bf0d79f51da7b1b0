/*
 * Drives the PIN login screen as a state machine. Digit, erase, biometry and dialog intents, plus
 * a one-shot biometry flag, each become a transition that rewrites ViewState and may start
 * LoginModel jobs. A full PIN starts the PIN login job, and biometry starts the biometric one;
 * each job's loading, error and success are wired back into the state. A successful login starts
 * two push-permission reads, and their combined results decide whether to emit Success at once or
 * show a notification permission prompt first. Running out of PIN attempts, or confirming logout,
 * calls logout and emits ResetSession.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.login

import androidx.compose.runtime.Stable
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.garmetor.common.feature.auth.domain.LoginModel
import com.garmetor.common.feature.auth.domain.PIN_CODE_SIZE
import com.garmetor.common.feature.auth.domain.di.AuthScope
import com.garmetor.common.feature.auth.domain.entity.AuthError
import com.garmetor.common.feature.auth.domain.entity.PinCode
import com.garmetor.common.feature.auth.ui.screen.pin.pushNotificationsPermission
import com.garmetor.common.feature.auth.ui.screen.pin.toErrorViewEvent
import com.garmetor.common.feature.permission.PermissionAdapter
import com.garmetor.common.feature.permission.entity.Permission
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.lib.annotation.ViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.TransitionDsl
import ru.lorrovo.unicorn2.createMachineConfig
import ru.evlarex.mvi.BaseViewModel

/**
 * Dependencies are injected within AuthScope, and screen outcomes leave only as PinLoginResult
 * values through emitResult.
 */
@ViewModel(AuthScope::class)
@Stable
class PinLoginViewModel @Inject constructor(
  private val loginModel: LoginModel,
  private val permissionAdapter: PermissionAdapter,
  private val appLauncher: AppLauncher,
) : BaseViewModel<ViewState, ViewIntents, PinLoginResult>() {

  override val intents: ViewIntents = ViewIntents()

  /**
   * Every transition is added to the list stored under dsl.klass (ViewState::class), and getOrPut
   * creates that list on first use, so all of them apply to any ViewState.
   */
  override fun buildMachine(): Machine<ViewState> {
    val dsl = MachineDsl<ViewState>(ViewState::class)
    dsl.initial = ViewState() to null

    val addDigitTransition = TransitionDsl<ViewState, ViewState, String>(intent1(ViewIntents::addDigit))
    // A code already at PIN_CODE_SIZE comes back unchanged, so extra taps are ignored. Otherwise
    // the digit is appended and the fingerprint action is hidden once typing starts.
    addDigitTransition.transitionTo { state, digit ->
      if (state.currentCode.length >= PIN_CODE_SIZE) {
        state
      } else {
        state.copy(
          currentCode = state.currentCode + digit,
          showFingerprintAuthAction = false,
        )
      }
    }
    addDigitTransition.action { state, newState, _ ->
      // the last digit of the PIN has just been entered
      if (state.currentCode != newState.currentCode && newState.currentCode.length == PIN_CODE_SIZE) {
        loginModel.loginWithPinCode.start(PinCode(newState.currentCode))
      }
    }
    dsl.transitions.getOrPut(dsl.klass) { ArrayList() }.add(addDigitTransition)

    val removeDigitTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::removeDigit))
    // dropLast(1) on an empty code yields an empty code, so erasing past the start leaves it
    // empty.
    removeDigitTransition.transitionTo { state, _ ->
      state.copy(currentCode = state.currentCode.dropLast(1))
    }
    // This reads the state from before the erase. Because addDigit clears the flag, the erase key
    // only triggers biometry while no digit has been typed and the fingerprint action is still
    // shown.
    removeDigitTransition.action { state, _, _ ->
      if (state.showFingerprintAuthAction) {
        loginModel.loginWithBiometry.start()
      }
    }
    dsl.transitions.getOrPut(dsl.klass) { ArrayList() }.add(removeDigitTransition)

    val loginWithBiometryTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::loginWithBiometry))
    loginWithBiometryTransition.action { state, _, _ ->
      if (state.showFingerprintAuthAction) {
        loginModel.loginWithBiometry.start()
      }
    }
    dsl.transitions.getOrPut(dsl.klass) { ArrayList() }.add(loginWithBiometryTransition)

    val navigateBackTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::navigateBack))
    navigateBackTransition.action { _, _, _ -> navigateBack() }
    dsl.transitions.getOrPut(dsl.klass) { ArrayList() }.add(navigateBackTransition)

    // take(1) uses only the first value of isBiometricActive. The flag is set once, and a true
    // value starts a biometric login right away.
    val biometryTransition = TransitionDsl<ViewState, ViewState, Boolean>(loginModel.isBiometricActive.take(1))
    biometryTransition.transitionTo { state, isFingerprintAuthActive ->
      state.copy(showFingerprintAuthAction = isFingerprintAuthActive)
    }
    biometryTransition.action { _, _, isFingerprintAuthActive ->
      if (isFingerprintAuthActive) {
        loginModel.loginWithBiometry.start()
      }
    }
    dsl.transitions.getOrPut(dsl.klass) { ArrayList() }.add(biometryTransition)

    val dismissMismatchErrorTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::dismissMismatchError))
    // Clears both the entered code and the mismatch error, so the user types the PIN again from
    // the start.
    dismissMismatchErrorTransition.transitionTo { state, _ ->
      state.copy(
        currentCode = "",
        showPinError = false,
      )
    }
    dsl.transitions.getOrPut(dsl.klass) { ArrayList() }.add(dismissMismatchErrorTransition)

    // Dialog transitions are added before the login ones. Both extension functions append to the
    // same transition list used above.
    dsl.configureDialogActions()
    dsl.configurePinLoginActions()
    return ru.lorrovo.unicorn2.buildMachine(createMachineConfig(dsl))
  }

  private fun MachineDsl<ViewState>.configurePinLoginActions() {
    // On a failed PIN login, an error event is sent and errorStateWrite clears the code and sets
    // showPinError. When the error reports zero remaining attempts, the session is dropped as
    // well. loadingStateWrite copies the job's loading flag into loginInProgress.
    configureContentAction(
      loginModel.loginWithPinCode,
      onError = { _, throwable ->
        sendViewEvent(throwable.toErrorViewEvent<ViewIntents>())
        if (throwable is AuthError.InvalidPinCodeError && throwable.remainingPinInputAttempts == 0) {
          // 0 - достигли лимита на лимиты пин-кода -> обнуляем сессию и выкидываем
          loginModel.logout()
          emitResult(PinLoginResult.ResetSession)
        }
      },
      errorStateWrite = { state, _ -> state.copy(currentCode = "", showPinError = true) },
      loadingStateWrite = { state, isLoading -> state.copy(loginInProgress = isLoading) },
      onSuccess = { _, _, _ ->
        loginModel.readIsPushNotificationsPermissionAllowed.start()
        loginModel.readIsPushNotificationsPermissionDialogShown.start()
      },
    )
    // Biometric login shares the PIN login's state writes and success path, but has no onError
    // here, so a biometric failure sends no error event and triggers no logout.
    configureContentAction(
      loginModel.loginWithBiometry,
      errorStateWrite = { state, _ -> state.copy(currentCode = "", showPinError = true) },
      loadingStateWrite = { state, isLoading -> state.copy(loginInProgress = isLoading) },
      onSuccess = { _, _, _ ->
        loginModel.readIsPushNotificationsPermissionAllowed.start()
        loginModel.readIsPushNotificationsPermissionDialogShown.start()
      },
    )

    // combine emits a pair only after both read jobs have produced a value, and again whenever
    // either one changes.
    val permissionFlow = combine(
      loginModel.readIsPushNotificationsPermissionAllowed.jobFlow.results(false),
      loginModel.readIsPushNotificationsPermissionDialogShown.jobFlow.results(false),
      ::Pair,
    )
    val permissionTransition =
      TransitionDsl<ViewState, ViewState, Pair<Result<Boolean, Throwable>, Result<Boolean, Throwable>>>(permissionFlow)
    // An Err or an Ok(false) for the allowed flag emits Success at once. Ok(true) checks the
    // current notification permission first.
    permissionTransition.action { _, _, (isPermissionAlreadyAllowed, isPermissionDialogShown) ->
      if (isPermissionAlreadyAllowed is Ok) {
        if (isPermissionAlreadyAllowed.value) {
          val permissionState = permissionAdapter.check(Permission.Notifications)
          // In the next condition, && binds tighter than ||. The prompt therefore shows when the
          // dialog-shown read is Ok(false), or whenever the permission is Denied. For example,
          // with Ok(true) for the flag, a Denied state and Ok(true) for dialog-shown, the prompt
          // still shows.
          if (permissionState == Permission.State.Granted) {
            emitResult(PinLoginResult.Success)
          } else if (
            isPermissionDialogShown is Ok && !isPermissionDialogShown.value ||
            permissionState == Permission.State.Denied
          ) {
            loginModel.setPushNotificationPermissionRequested()

            sendViewEvent(
              pushNotificationsPermission(
                false,
                {
                  // Records that the dialog was shown before asking the system. Success is emitted
                  // after the request call returns.
                  loginModel.setPushNotificationPermissionDialogShown()
                  permissionAdapter.requestPermissions(
                    listOf(
                      Permission.Notifications,
                    ),
                  )
                  emitResult(PinLoginResult.Success)
                },
                { emitResult(PinLoginResult.Success) },
              ),
            )
          } else if (permissionState == Permission.State.DeniedPermanently) {
            // the permission can only be granted from the system settings now
            loginModel.setPushNotificationPermissionRequested()

            // This prompt is built with true where the one above uses false. Declining either
            // prompt still emits Success.
            sendViewEvent(
              pushNotificationsPermission(
                true,
                {
                  // openSettings is launched in viewModelScope, so Success is emitted without
                  // waiting for it.
                  viewModelScope.launch {
                    appLauncher.openSettings()
                  }
                  emitResult(PinLoginResult.Success)
                },
                { emitResult(PinLoginResult.Success) },
              ),
            )
          }
        } else {
          emitResult(PinLoginResult.Success)
        }
      }
      if (isPermissionAlreadyAllowed is Err) {
        emitResult(PinLoginResult.Success)
      }
    }
    // Registered under the same ViewState key as the transitions in buildMachine.
    transitions.getOrPut(klass) { ArrayList() }.add(permissionTransition)
  }

  private fun MachineDsl<ViewState>.configureDialogActions() {
    val resetPinTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::resetPin))
    // resetPin only shows a confirmation dialog. The logout itself happens on confirmLogout.
    resetPinTransition.action { _, _, _ -> sendViewEvent(logoutRequestedDialog) }
    transitions.getOrPut(klass) { ArrayList() }.add(resetPinTransition)

    val confirmLogoutTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::confirmLogout))
    // Uses the same logout and ResetSession pair as when PIN attempts run out.
    confirmLogoutTransition.action { _, _, _ ->
      loginModel.logout()
      emitResult(PinLoginResult.ResetSession)
    }
    transitions.getOrPut(klass) { ArrayList() }.add(confirmLogoutTransition)
  }
}
