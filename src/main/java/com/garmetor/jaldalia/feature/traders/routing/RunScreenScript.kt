/*
 * Wraps a FlowScope and the receiving ScreenFlowScope into one CombinedScreenFlowScope, then runs
 * the given traders script with that scope as its receiver.
 */
package com.garmetor.jaldalia.feature.traders.routing

import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.ScreenFlowScope
import com.garmetor.jaldalia.feature.traders.routing.di.TradersFlowComponent

internal suspend inline fun ScreenFlowScope.runScreenScript(
    flowScope: FlowScope,
    crossinline script: suspend CombinedScreenFlowScope<TradersFlowState, TradersFlowResult, TradersFlowComponent>.() -> Unit,
) {
    val scope = CombinedScreenFlowScope(
        flowScope,
        this,
    )

    // Because the function is inline and script is crossinline, the script runs in the caller's
    // coroutine but cannot return non-locally.
    script(scope)
}
