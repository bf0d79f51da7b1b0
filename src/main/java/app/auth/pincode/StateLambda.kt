/*
 * Reduces a pin-entry ViewState according to selector. Mode 0 rewrites currentCode through v_2.a0,
 * 1 clears the entry, 2 restarts the new-pin flow, and any other value advances the stage.
 */
package app.auth.pincode

import kotlin.text.v_2

class StateLambda(private val selector: Int) : suspend (ViewState, Any) -> ViewState {

    override suspend fun invoke(state: ViewState, event: Any): ViewState {
        return when (selector) {
            0 -> {
                state.copy(currentCode = v_2.a0(1, state.currentCode))
            }
            1 -> {

                // Clearing from the repeat step also drops back to the first entry, since
                // firstCode is wiped.
                when (state.inputStage) {
                    PinInputStep.OldInput -> state.inputStage
                    PinInputStep.NewFirstInput -> state.inputStage
                    PinInputStep.NewRepeatInput -> PinInputStep.NewFirstInput
                }.let {
                    state.copy(
                        currentCode = "",
                        firstCode = null,
                        showCodeMismatchError = false,
                        inputStage = it
                    )
                }
            }
            2 -> {
                // Outside the repeat step this mode returns the state unchanged, and
                // showCodeMismatchError keeps its value.
                if (state.inputStage == PinInputStep.NewRepeatInput)
                    state.copy(currentCode = "", firstCode = null, inputStage = PinInputStep.NewFirstInput)
                else
                    state
            }
            else -> {
                when (state.inputStage) {
                    PinInputStep.OldInput -> state

                    // The first entry moves into firstCode so that the repeat step can compare
                    // against it.
                    PinInputStep.NewFirstInput -> state.copy(
                        currentCode = "",
                        firstCode = state.currentCode,
                        inputStage = PinInputStep.NewRepeatInput
                    )

                    PinInputStep.NewRepeatInput -> {
                        // For example, firstCode 1234 with currentCode 1243 sets the error, and
                        // the stage stays NewRepeatInput.
                        val isError: Boolean = state.firstCode != state.currentCode
                        state.copy(showCodeMismatchError = isError)
                    }
                }
            }
        }
    }
}
