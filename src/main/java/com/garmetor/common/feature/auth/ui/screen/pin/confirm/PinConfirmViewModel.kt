/*
 * Drives a PIN confirmation screen as a state machine. Digit intents build up the code in the view
 * state, and once it reaches PIN_CODE_SIZE a true signal is emitted on a shared flow. After 200 ms
 * with no newer signal, the code is passed to loginModel.confirmPin. The results of confirmPin
 * update the progress bar and error state, and success or a session reset is reported as a
 * PinConfirmResult. Logging out goes through a dialog event before the session is reset.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.confirm

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.auth.domain.LoginModel
import com.garmetor.common.feature.auth.domain.PIN_CODE_SIZE
import com.garmetor.common.feature.auth.domain.di.AuthScope
import com.garmetor.common.feature.auth.domain.entity.AuthError
import com.garmetor.common.feature.auth.domain.entity.PinCode
import com.garmetor.common.feature.auth.ui.screen.pin.toErrorViewEvent
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.lib.annotation.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@Stable
@ViewModel(AuthScope::class)
class PinConfirmViewModel @Inject constructor(
    private val loginModel: LoginModel,
) : BaseViewModel<ViewState, ViewIntents, PinConfirmResult>() {

    /**
     * Links the digit and delete handlers to the debounced confirmation handler; emit is a suspend
     * function, so each emit is launched in viewModelScope.
     */
    private val isPinFilledEvents: MutableSharedFlow<Boolean> = MutableSharedFlow()

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState() to null

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        onEach(intent1(ViewIntents::addDigit)) {
            // Digits beyond PIN_CODE_SIZE are ignored: with a size of 4 and "1234" entered, the
            // state is returned unchanged.
            transitionTo { currentState, digit ->
                if (currentState.currentCode.length >= PIN_CODE_SIZE) currentState
                else currentState.copy(currentCode = currentState.currentCode + digit)
            }

            action { before, after, _ ->
                if (before.currentCode != after.currentCode && after.currentCode.length == PIN_CODE_SIZE) {
                    viewModelScope.launch {
                        isPinFilledEvents.emit(true)
                    }
                }
            }
        }

        // Confirms the PIN once the input has stayed complete for the debounce period
        onEach(isPinFilledEvents.debounce(200L).filter { it }) {
            // The code comes from the machine state, not from the flow value, which only says
            // whether the PIN is complete.
            action { _, after, _ ->
                loginModel.confirmPin.start(PinCode(after.currentCode))
            }
        }

        onEach(intent0(ViewIntents::deleteDigit)) {
            transitionTo { currentState, _ -> currentState.copy(currentCode = currentState.currentCode.dropLast(1)) }
            // A false emitted within the debounce window replaces a pending true and is then
            // filtered out, so a code that was complete only briefly is not submitted.
            action { _, _, _ ->
                viewModelScope.launch {
                    isPinFilledEvents.emit(false)
                }
            }
        }

        onEach(intent0(ViewIntents::dismissMismatchError)) {
            // Clearing the code together with the error lets the user start the entry again.
            transitionTo { currentState, _ -> currentState.copy(currentCode = "", showCodeMismatchError = false) }
        }

        configureContentAction(
            task = loginModel.confirmPin,
            onError = { _, error ->
                sendViewEvent(error.toErrorViewEvent<ViewIntents>())

                if (error is AuthError.InvalidPinCodeError && error.remainingPinInputAttempts == 0) {
                    loginModel.logout()
                    emitResult(PinConfirmResult.ResetSession)
                }
            },
            errorStateWrite = { state, _ ->
                state.copy(currentCode = "", showCodeMismatchError = true)
            },
            loadingStateWrite = { state, isLoading ->
                state.copy(showProgressBar = isLoading)
            },
            onSuccess = { _, _, _ ->
                emitResult(PinConfirmResult.Success)
            },
        )

        onEach(intent0(ViewIntents::resetPin)) {
            action { _, _, _ ->
                sendViewEvent(logoutConfirmDialog)
            }
        }

        onEach(intent0(ViewIntents::confirmLogout)) {
            action { _, _, _ ->
                loginModel.logout()
                emitResult(PinConfirmResult.ResetSession)
            }
        }
    }
}
