/*
 * Immutable, value-compared snapshot of a capture session's generation, processing generation and
 * terminal state.
 */
package app.camera

data class CaptureState(
    val generation: Long,
    val processingGeneration: Long?,
    val terminalState: SessionState
) {
    override fun toString(): String =
        "State(generation=$generation, processingGeneration=$processingGeneration, terminalState=$terminalState)"
}
