/*
 * Runs a three-stage PIN change: the user re-enters the current PIN, then types a new one twice.
 * Digits build up in currentCode. Once the code is full, a true goes out on isPinFilledEvents, and
 * the debounced handler then does one of three things: checks the current PIN through
 * loginModel.confirmPin, stores the first new entry, or compares the repeat and starts
 * loginModel.updatePin. The two content actions write progress, errors and stage changes back into
 * ViewState, and emitResult reports Success or ResetSession.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.change

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.auth.domain.LoginModel
import com.garmetor.common.feature.auth.domain.PIN_CODE_SIZE
import com.garmetor.common.feature.auth.domain.di.AuthScope
import com.garmetor.common.feature.auth.domain.entity.AuthError
import com.garmetor.common.feature.auth.domain.entity.PinCode
import com.garmetor.common.feature.auth.ui.screen.pin.toErrorViewEvent
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

@ViewModel(scope = AuthScope::class)
@Stable
class PinChangeViewModel @Inject constructor(private val loginModel: LoginModel) :
    BaseViewModel<ViewState, ViewIntents, PinChangeResult>() {

    /**
     * Carries "PIN completed" (true) and "digit removed" (false) signals. With the debounce below,
     * a false arriving within 200 ms replaces a pending true, so a quick deletion cancels the
     * submission.
     */
    private val isPinFilledEvents = MutableSharedFlow<Boolean>()

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> {
        return machine {
            initial = ViewState() to null

            onEach(intent0(ViewIntents::navigateBack)) {
                transitionTo { state, _ ->
                    if (state.inputStage == ViewState.InputStage.NewRepeatInput) {
                        state.copy(
                            inputStage = ViewState.InputStage.NewFirstInput,
                            currentCode = "",
                            firstCode = null,
                        )
                    } else {
                        state
                    }
                }
                // Reads the pre-transition state, so navigation happens only from the current-PIN
                // or first new-PIN step; in the repeat step the reset above is the whole effect.
                action { state, _, _ ->
                    when (state.inputStage) {
                        ViewState.InputStage.CurrentInput,
                        ViewState.InputStage.NewFirstInput,
                        -> navigateBack()
                        ViewState.InputStage.NewRepeatInput -> Unit
                    }
                }
            }

            onEach(intent1(ViewIntents::addDigit)) {
                // Extra digits are ignored once the code is full, so currentCode never exceeds
                // PIN_CODE_SIZE.
                transitionTo { state, digit ->
                    if (state.currentCode.length >= PIN_CODE_SIZE) state else state.copy(currentCode = state.currentCode + digit)
                }
                // Fires only on the digit that completes the code. With a size of 4, going from 3
                // to 4 digits emits, while a tap on a full code changes nothing and emits nothing.
                // emit suspends, hence the launch.
                action { state, newState, _ ->
                    if (state.currentCode != newState.currentCode && newState.currentCode.length == PIN_CODE_SIZE) {
                        viewModelScope.launch { isPinFilledEvents.emit(true) }
                    }
                }
            }

            // Reacts only to a completed PIN that stayed complete for the debounce period
            onEach(isPinFilledEvents.debounce(200).filter { it }) {
                // The current-PIN step leaves the state as it is because the check is done by
                // confirmPin. The first new entry moves to firstCode, and input restarts for the
                // repeat.
                transitionTo { state, _ ->
                    when (state.inputStage) {
                        ViewState.InputStage.CurrentInput -> state
                        ViewState.InputStage.NewFirstInput -> state.copy(firstCode = state.currentCode, currentCode = "", inputStage = ViewState.InputStage.NewRepeatInput)
                        // Flags a mismatch when the repeat differs, e.g. 1234 then 1243.
                        ViewState.InputStage.NewRepeatInput -> state.copy(showCodeMismatchError = state.firstCode != state.currentCode)
                    }
                }

                // Branches on the pre-transition stage, so the first-entry case does nothing here.
                // The repeat case compares the post-transition codes to choose between the update
                // and a snackbar.
                action { state, newState, _ ->
                    when (state.inputStage) {
                        ViewState.InputStage.CurrentInput -> loginModel.confirmPin.start(PinCode(newState.currentCode))
                        ViewState.InputStage.NewFirstInput -> Unit
                        ViewState.InputStage.NewRepeatInput -> if (newState.firstCode == newState.currentCode) {
                            loginModel.updatePin.start(PinCode(newState.currentCode))
                        } else {
                            sendViewEvent(Snackbar(resRef(R.string.setPin_pinsAreUnequalError), isError = true))
                        }
                    }
                }
            }

            // On failure, the typed current PIN is cleared and the mismatch flag is raised; on
            // success, input moves to the first new-PIN entry.
            configureContentAction(
                loginModel.confirmPin,
                { _, error ->
                    sendViewEvent(error.toErrorViewEvent<ViewIntents>())
                    // No attempts left: the session is dropped
                    if (error is AuthError.InvalidPinCodeError && error.remainingPinInputAttempts == 0) {
                        loginModel.logout()
                        emitResult(PinChangeResult.ResetSession)
                    }
                },
                { state, _ -> state.copy(currentCode = "", showCodeMismatchError = true) },
                loadingStateWrite = { state, isProcessing -> state.copy(showProgressBar = isProcessing) },
                onSuccess = { _, _, _ -> },
                successStateWrite = { state, _ -> state.copy(currentCode = "", inputStage = ViewState.InputStage.NewFirstInput) },
            )

            // On failure, the error message is shown and input restarts at the first new-PIN entry
            // with no stored code.
            configureContentAction(
                loginModel.updatePin,
                { _, error ->
                    sendViewEvent(Snackbar(strRef(error.message ?: ""), isError = true))
                },
                { state, _ -> state.copy(currentCode = "", firstCode = null, inputStage = ViewState.InputStage.NewFirstInput) },
                loadingStateWrite = { state, isProcessing -> state.copy(showProgressBar = isProcessing) },
                onSuccess = { _, _, _ -> emitResult(PinChangeResult.Success) },
            )

            onEach(intent0(ViewIntents::deleteDigit)) {
                transitionTo { state, _ -> state.copy(currentCode = state.currentCode.dropLast(1)) }
                // Sent after every deletion so that a completion still inside the debounce window
                // is superseded.
                action { _, _, _ -> viewModelScope.launch { isPinFilledEvents.emit(false) } }
            }

            onEach(intent0(ViewIntents::dismissMismatchError)) {
                transitionTo { state, _ ->
                    val inputStage = when (state.inputStage) {
                        ViewState.InputStage.CurrentInput,
                        ViewState.InputStage.NewFirstInput,
                        -> state.inputStage
                        ViewState.InputStage.NewRepeatInput -> ViewState.InputStage.NewFirstInput
                    }

                    state.copy(firstCode = null, currentCode = "", inputStage = inputStage, showCodeMismatchError = false)
                }
            }

            // Only asks for confirmation; the logout itself happens on confirmLogout.
            onEach(intent0(ViewIntents::resetPin)) {
                action { _, _, _ ->
                    sendViewEvent(logoutConfirmDialog)
                }
            }

            // Same outcome as running out of PIN attempts.
            onEach(intent0(ViewIntents::confirmLogout)) {
                action { _, _, _ ->
                    loginModel.logout()
                    emitResult(PinChangeResult.ResetSession)
                }
            }
        }
    }
}
