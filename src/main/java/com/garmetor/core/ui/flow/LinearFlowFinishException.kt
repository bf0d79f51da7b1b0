package com.garmetor.core.ui.flow

/**
 * Thrown from a flow's script to end it: LinearFlowEngine stops running the script instead of
 * starting it over.
 */
object LinearFlowFinishException : RuntimeException("Linear flow finished") {
    private fun readResolve(): Any = LinearFlowFinishException
}
