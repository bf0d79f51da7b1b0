package com.garmetor.core.ui.flow

/**
 * Thrown by the navigation calls of a flow's script after they edit the backstack, so that
 * LinearFlowEngine starts the script over against the edited backstack.
 */
object InvalidateScriptException : RuntimeException("Flow script invalidated") {
    private fun readResolve(): Any = InvalidateScriptException
}
