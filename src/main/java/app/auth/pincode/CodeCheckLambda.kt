/*
 * Reacts to pin state transitions in one of two modes chosen by selector. Mode 0 launches
 * EmitFlagLambda once the code changes to four characters. Any other mode submits or cross-checks
 * the entered pin depending on the input stage.
 */
package app.auth.pincode

import androidx.glance.appwidget.protobuf.g1_2
import app.auth5.PinCode
import app.feedback2.SnackbarContent
import app.ui2.StatusFilters
import com.litefinance.cabinet.R
import app.coroutine.state.u

class CodeCheckLambda(
    private val selector: Int, private val host: PinViewModel
) : suspend (ViewState, ViewState, Any) -> Unit {

    override suspend fun invoke(
        prevState: ViewState, newState: ViewState,
        value: Any
    ) {
        when (selector) {
            0 -> {
                if (prevState.currentCode != newState.currentCode) {

                    if (newState.currentCode.length == 4) {
                        // Selector 1 makes EmitFlagLambda emit true into host.stateFlow.
                        host.scope.u(
                            block = EmitFlagLambda(
                                1,
                                host
                            )
                        )
                    }
                }
            }

            else -> {
                val c = host.component
                // The stage is read from prevState, while the codes come from newState.
                when (prevState.inputStage) {
                    PinInputStep.OldInput -> {
                        val pin = newState.currentCode
                        g1_2.c(c.pinRequest, PinCode(pin), null, 6)
                    }

                    PinInputStep.NewFirstInput -> {}

                    // Both entries must match before the pin reaches c.pinCode. For example, a
                    // first entry of 1234 and a second of 1243 shows the unequal-pins snackbar
                    // instead.
                    PinInputStep.NewRepeatInput -> {
                        val firstPin = newState.firstCode
                        val secondPin = newState.currentCode

                        if (firstPin == secondPin)
                            g1_2.c(c.pinCode, PinCode(secondPin), null, 6)
                        else
                            host.showSnackbar(SnackbarContent(StatusFilters.setFilter(R.string.setPin_pinsAreUnequalError)))
                    }
                }
            }
        }
    }
}
