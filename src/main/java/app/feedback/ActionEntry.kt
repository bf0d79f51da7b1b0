package app.feedback

import app.trading.model.CabinetLimits
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cases 0 to 4 pair each value with [transform]; any other case runs [transform]
 * as an action on the value before passing the value on.
 */
class ActionEntry(
    val delegate: FlowCollector<Any?>,
    val transform: Any,
    val caseId: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseId) {
            0, 1, 2, 3, 4 -> {
                // Throws ClassCastException if a non-null value is not CabinetLimits.
                val limits: CabinetLimits? = value as CabinetLimits?
                delegate.emit(
                    Pair(transform, limits)
                )
            }
            else -> {
                // In other cases transform must be a one-argument suspend function; its result is
                // discarded and value is emitted only after it returns.
                @Suppress("UNCHECKED_CAST")
                val action = transform as suspend (Any?) -> Any?
                action.invoke(value)
                delegate.emit(value)
            }
        }
    }
}
