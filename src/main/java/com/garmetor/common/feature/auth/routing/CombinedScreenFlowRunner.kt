/*
 * Runs a stored suspend script with a CombinedScreenFlowScope as receiver, pairing the FlowScope
 * held at construction with the ScreenFlowScope passed to each call.
 */
package com.garmetor.common.feature.auth.routing

import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.ScreenFlowScope

private class CombinedScreenFlowRunner(
    private val script: suspend CombinedScreenFlowScope<*, *, *>.() -> Unit,
    private val flowScope: FlowScope,
) {
    suspend operator fun invoke(scope: ScreenFlowScope) {
        CombinedScreenFlowScope(
            flowScope = flowScope,
            screenFlowScope = scope,
        ).script()
    }
    
}
