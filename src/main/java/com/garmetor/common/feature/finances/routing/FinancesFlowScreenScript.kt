/*
 * Wraps a suspend script so that each call runs it in a combined scope built from the stored flow
 * scope and the screen flow scope passed in.
 */
package com.garmetor.common.feature.finances.routing

import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.ScreenFlowScope

class FinancesFlowScreenScript(
    private val script: suspend CombinedScreenFlowScope<ScreenFlowScope>.() -> Unit,
    private val flowScope: FlowScope,
) {
    suspend operator fun invoke(scope: ScreenFlowScope) {
        return script(CombinedScreenFlowScope(flowScope, scope))
    }
}
