/*
 * Runs a PIN-setup screen as a state machine: the user enters a code, repeats it, and a matching
 * pair is saved through loginModel.setPin. Digit intents change ViewState.currentCode. When an
 * added digit completes the code, a true value goes through isPinFilledEvents, and after a 200 ms
 * debounce that value either moves the code into firstCode for the repeat or compares it with
 * firstCode. A successful save offers biometrics when available, and otherwise goes straight to
 * two push-notification reads. Whichever way biometrics goes, those two reads are combined to
 * decide on a notification dialog, and every branch that finishes ends with
 * emitResult(PinSetResult).
 */
package com.garmetor.common.feature.auth.ui.screen.pin.set

import androidx.compose.runtime.Stable
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.garmetor.common.feature.auth.domain.LoginModel
import com.garmetor.common.feature.auth.domain.PIN_CODE_SIZE
import com.garmetor.common.feature.auth.domain.di.AuthScope
import com.garmetor.common.feature.auth.domain.entity.PinCode
import com.garmetor.common.feature.auth.ui.analytics.AuthAnalyticsEvent
import com.garmetor.common.feature.auth.ui.screen.pin.pushNotificationsPermission
import com.garmetor.common.feature.permission.PermissionAdapter
import com.garmetor.common.feature.permission.entity.Permission
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.createMachineConfig
import ru.evlarex.analytics.Analytics
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef

/**
 * Bound to AuthScope, so loginModel and its jobs are the ones other auth screens in that scope
 * see.
 */
@ViewModel(scope = AuthScope::class)
@Stable
class PinSetViewModel @Inject constructor(
    private val loginModel: LoginModel,
    private val analytics: Analytics,
    private val permissionAdapter: PermissionAdapter,
    private val appLauncher: AppLauncher
) : BaseViewModel<ViewState, ViewIntents, PinSetResult>() {

    /**
     * Intents are dispatched through this object, and each ViewIntents member is turned into a
     * flow with intent(...) below.
     */
    override val intents: ViewIntents = ViewIntents()

    /**
     * Carries true when an added digit completes the code and false on every delete. Downstream,
     * debounce keeps only the last value inside 200 ms, so a delete right after the last digit
     * cancels the pending check.
     */
    private val isPinFilledEvents = MutableSharedFlow<Boolean>()

    @Suppress("LongMethod")
    override fun buildMachine(): Machine<ViewState> {
        val machine = MachineDsl(ViewState::class)
        // The block paired with the initial state reports FinishOnboarding, and the analytics call
        // is made to send it at most once per session.
        machine.initial = ViewState() to {
            analytics.sendOneTimePerSessionEvent(AuthAnalyticsEvent.FinishOnboarding)
        }
        machine.apply {
            onEach(intent(ViewIntents::addDigit)) {
                transitionTo { state, action ->
                    when {
                        // A full code ignores further digits and returns the same state; only
                        // shorter codes get the new digit appended.
                        state.currentCode.length >= PIN_CODE_SIZE -> state
                        else -> state.copy(currentCode = state.currentCode + action)
                    }
                }

                action { old, new, _ ->
                    val isPinFilled = old.currentCode != new.currentCode && new.currentCode.length == PIN_CODE_SIZE
                    if (isPinFilled) {
                        // emit on a MutableSharedFlow can suspend, so it runs in a launched
                        // coroutine rather than inside the action.
                        viewModelScope.launch {
                            isPinFilledEvents.emit(true)
                        }
                    }
                }
            }

            // Only a true value still standing after 200 ms with no newer event gets here. For
            // example, digit-completing true then delete false within 200 ms leaves false, which
            // the filter drops.
            onEach(isPinFilledEvents.debounce(200).filter { it }) {
                // On first entry the code moves into firstCode and the field clears for the
                // repeat. On the repeat, currentCode is kept and showCodeMismatchError is set when the two
                // codes differ.
                transitionTo { state, _ ->
                    state.copy(
                        currentCode = if (state.firstCode != null) state.currentCode else "",
                        firstCode = state.firstCode ?: state.currentCode,
                        inputStage = ViewState.InputStage.RepeatInput,
                        showCodeMismatchError = state.firstCode != null && state.firstCode != state.currentCode
                    )
                }

                // Uses the pre-transition state to spot a mismatch, since the transition never
                // clears firstCode and only the old values show whether this was the repeat entry.
                action { old, new, _ ->
                    if (old.firstCode != null && old.firstCode != old.currentCode) {
                        sendViewEvent(
                            Snackbar(
                                message = R.string.setPin_pinsAreUnequalError.resRef(),
                                isError = true
                            )
                        )
                    }

                    // On first entry new.currentCode is empty while firstCode holds the full code,
                    // so this fires only on a matching repeat. Starting setPin hands control to
                    // its configureContentAction handlers below.
                    if (new.firstCode == new.currentCode) {
                        loginModel.setPin.start(PinCode(new.firstCode))
                    }
                }
            }

            // Backspace on an empty code leaves the state unchanged instead of failing on
            // dropLast.
            onEach(intent(ViewIntents::deleteDigit)) {
                transitionTo { state, _ ->
                    state.copy(
                        currentCode = if (state.currentCode.isNotEmpty()) {
                            state.currentCode.dropLast(1)
                        } else {
                            state.currentCode
                        }
                    )
                }

                // Runs on every delete, including one on an empty code, so any pending completion
                // inside the debounce window is superseded.
                action { _, _, _ ->
                    viewModelScope.launch {
                        isPinFilledEvents.emit(false)
                    }
                }
            }

            // Dismissing the mismatch error throws away both entries and restarts from the first
            // input.
            onEach(intent(ViewIntents::dismissMismatchError)) {
                transitionTo { state, _ ->
                    state.copy(
                        currentCode = "",
                        firstCode = null,
                        inputStage = ViewState.InputStage.FirstInput,
                        showCodeMismatchError = false
                    )
                }
            }

            // Registers the save, biometry and notification handlers on the same machine, so they
            // share ViewState with the input handling above.
            configurePinSetActions(machine)
        }
        return ru.lorrovo.unicorn2.buildMachine(createMachineConfig(machine))
    }

    private fun configurePinSetActions(machine: MachineDsl<ViewState>) {
        machine.apply {
            // Only starts the job; the success and failure paths are handled by the
            // activateBiometry block.
            onEach(intent(ViewIntents::allowBiometrics)) {
                action { _, _, _ ->
                    loginModel.activateBiometry.start()
                }
            }

            // Declining biometrics skips activation and starts the same two reads that a finished
            // biometry attempt would start, feeding requestSource.
            onEach(intent(ViewIntents::denyBiometrics)) {
                action { _, _, _ ->
                    loginModel.readIsPushNotificationsPermissionAllowed.start()
                    loginModel.readIsPushNotificationsPermissionDialogShown.start()
                }
            }

            // For setPin, the first lambda shows the error as a snackbar and the second resets to
            // first input with showCodeMismatchError on and the progress bar off. The loading
            // write only ever switches the bar on, and never clears it.
            configureContentAction(
                loginModel.setPin,
                { _, error ->
                    sendViewEvent(Snackbar(message = error.snackBarDescription(), isError = true))
                },
                { state, _ ->
                    state.copy(
                        currentCode = "",
                        firstCode = null,
                        inputStage = ViewState.InputStage.FirstInput,
                        showCodeMismatchError = true,
                        showProgressBar = false
                    )
                },
                loadingStateWrite = { state, isInputFinished ->
                    if (isInputFinished) state.copy(showProgressBar = isInputFinished) else state
                },
                onSuccess = { _, _, _ ->
                    when {
                        // With biometrics available, the notification reads wait until the user
                        // allows or denies in the dialog.
                        loginModel.isBiometricAvailable() ->
                            sendViewEvent(useBiometricsDialog())

                        else -> {
                            // Both reads are started together because requestSource combines them
                            // and waits for each to produce a value.
                            loginModel.readIsPushNotificationsPermissionAllowed.start()
                            loginModel.readIsPushNotificationsPermissionDialogShown.start()
                        }
                    }
                }
            )

            // Unlike setPin, this loading write sets showProgressBar straight from
            // isInputFinished, so it can also switch the bar off.
            configureContentAction(
                loginModel.activateBiometry,
                { _, _ ->
                    sendViewEvent(
                        Snackbar(
                            message = R.string.quickAccess_biometryDisabledAlert_unknownType.resRef(),
                            isError = true
                        )
                    )
                    // A biometry failure still continues to the notification step after the
                    // snackbar, just as success does.
                    loginModel.readIsPushNotificationsPermissionAllowed.start()
                    loginModel.readIsPushNotificationsPermissionDialogShown.start()
                },
                loadingStateWrite = { state, isInputFinished ->
                    state.copy(showProgressBar = isInputFinished)
                },
                onSuccess = { _, _, _ ->
                    loginModel.readIsPushNotificationsPermissionAllowed.start()
                    loginModel.readIsPushNotificationsPermissionDialogShown.start()
                }
            )

            // combine emits only after both reads have produced a value, then again on each new
            // value from either, so the handler below can run more than once.
            val requestSource: Flow<Pair<Result<Boolean, Throwable>, Result<Boolean, Throwable>>> =
                combine(
                    loginModel.readIsPushNotificationsPermissionAllowed.jobFlow.results(false),
                    loginModel.readIsPushNotificationsPermissionDialogShown.jobFlow.results(false)
                ) { requestNotificationsAllowed, dialogShown ->
                    requestNotificationsAllowed to dialogShown
                }
            onEach(requestSource) {
                // The allowed-to-request read decides everything. An Err or a false finishes the
                // screen at once, and only an Ok(true) checks the system permission.
                action { _, _, (requestNotificationsAllowed, dialogShown) ->
                    if (requestNotificationsAllowed is Ok) {
                        val isRequestPermissionAllowed = requestNotificationsAllowed.value
                        if (isRequestPermissionAllowed) {
                            // Granted is tested first, so a granted permission finishes without a
                            // dialog, whatever dialogShown says.
                            val permissionState = permissionAdapter.check(Permission.Notifications)
                            when {
                                permissionState == Permission.State.Granted -> {
                                    emitResult(PinSetResult)
                                }

                                ((dialogShown as? Ok<Boolean>)?.value == false) || permissionState == Permission.State.Denied -> {
                                    // Reached when dialogShown is Ok(false) or the permission is
                                    // Denied. An Err for dialogShown does not count as false here.
                                    // The request is recorded before the dialog, and the
                                    // dialog-shown flag is set only if the user taps allow.
                                    loginModel.setPushNotificationPermissionRequested()
                                    sendViewEvent(
                                        pushNotificationsPermission(
                                            deniedPermanently = false,
                                            onAllow = {
                                                loginModel.setPushNotificationPermissionDialogShown()
                                                permissionAdapter.requestPermissions(listOf(Permission.Notifications))
                                                emitResult(PinSetResult)
                                            },
                                            onSkip = {
                                                emitResult(PinSetResult)
                                            }
                                        )
                                    )
                                }

                                // After a permanent denial the app cannot ask again, so allowing
                                // opens system settings. The result is emitted right after
                                // launching, without waiting for settings to open.
                                permissionState == Permission.State.DeniedPermanently -> {
                                    loginModel.setPushNotificationPermissionRequested()
                                    sendViewEvent(
                                        pushNotificationsPermission(
                                            deniedPermanently = true,
                                            onAllow = {
                                                viewModelScope.launch {
                                                    appLauncher.openSettings()
                                                }
                                                emitResult(PinSetResult)
                                            },
                                            onSkip = {
                                                emitResult(PinSetResult)
                                            }
                                        )
                                    )
                                }
                            }
                        } else {
                            // Requesting is not allowed, so the screen finishes without checking
                            // the permission.
                            emitResult(PinSetResult)
                        }
                    }

                    // A failed read of the allowed flag also finishes the screen rather than
                    // blocking it.
                    if (requestNotificationsAllowed is Err) {
                        emitResult(PinSetResult)
                    }
                }
            }
        }
    }
}
