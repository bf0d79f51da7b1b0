package com.garmetor.core.ui.flow

/**
 * Goes one screen up; at the first screen of a flow the engine hands it on to its parent.
 */
fun FlowEngine.navigateBack() {
    navigateUp()
}

/**
 * The key of this provider's flow, as [flowKey] gives it.
 */
@JvmName("flowKeyOf")
fun FlowProvider.getFlowKey(): String = flowKey

@JvmName("flowKeyOfProvider")
fun getFlowKey(provider: FlowProvider): String = provider.flowKey

/**
 * Leaves the whole flow: all its screens are dropped, so the engine hands the step up to its
 * parent.
 */
suspend fun FlowEngine.closeFlow() {
    navigateUp(Int.MAX_VALUE)
}

/**
 * Hands a screen's event to the engine: a back step goes up one screen, a result is accepted;
 * other events are left to the screen.
 */
fun FlowEngine.handle(event: ru.evlarex.mvi.ScreenEvent) {
    when (event) {
        is ru.evlarex.mvi.NavigateBack -> navigateBack()
        is ru.evlarex.mvi.ScreenResult -> accept(event)
    }
}
