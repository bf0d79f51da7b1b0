/*
 * Runs one of several actions chosen by kind, casting value and argument to the types that kind
 * expects; only kind 0 writes into the view model's state flow, and the other kinds pass index + 1
 * as the position.
 */
package app.steps

import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.flow.update
import app.layout.core.w0_2
import app.layout.core.x0_2
import q7.f_2

// Shared callback: kind 0 records the layout coordinates of a step, kind 1 places a child,
// the other kinds bind an argument of a statement at position index + 1.
class StepsBinder(
    val value: Any?,
    val index: Int,
    val kind: Int,
) : (Any) -> Unit{
    override fun invoke(argument: Any) {
        when {
            // update may rerun this lambda; when no key's step equals index, the state is left as
            // is, so coordinates only replace entries already in the map and never add new ones.
            kind == 0 -> (value as StepsViewModel).state.update { currentState ->
                val step = currentState.steps.keys.firstOrNull { it.step == index }
                // Returning the same state when the coordinates are unchanged leaves the flow's
                // value as it was.
                if (step != null && currentState.steps[step] != argument) {
                    currentState.copy(steps = currentState.steps.plus(step to (argument as LayoutCoordinates)))
                } else {
                    currentState
                }
            }
            kind == 1 -> w0_2.g(argument as w0_2, value as x0_2,0,index)
            // true is passed as 1L and false as 0L.
            kind == 2 -> (argument as f_2).v(index +1,if(value as Boolean) 1L else 0L)
            kind == 3 -> with(argument as f_2) {
                val text = value as String?
                val position = index + 1
                // For index 0 the position is 1; a null text goes to T and any other text to c.
                if (text == null) {
                    T(position)
                } else {
                    c(position, text)
                }
            }
            else -> (argument as f_2).v(index +1, value as Long)
        }
    }

}
