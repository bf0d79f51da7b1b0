/*
 * Holds the result of a completed continuation together with four optional fields, each defaulting
 * to null.
 */
package app.coroutine.state

import app.coroutine.state.CancelHandler

/** State of a continuation that has completed with a result. */
public data class CompletedState(
    val result: Any?,
    val cancelHandler: CancelHandler? = null,
    val onCancellation: ((cause: Throwable) -> Unit)? = null,
    val idempotentResume: Any? = null,
    val cancelCause: Throwable? = null
) {
    /**
     * Replaces the generated data-class text so that it prints the label CompletedContinuation
     * instead of the class name, with every field in declaration order.
     */
    override fun toString(): String =
        "CompletedContinuation(result=" + result + ", cancelHandler=" + cancelHandler + ", onCancellation=" + onCancellation +
            ", idempotentResume=" + idempotentResume + ", cancelCause=" + cancelCause + ")"
}
