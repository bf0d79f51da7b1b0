/*
 * Binds a script written against CombinedScreenFlowScope to a fixed FlowScope. Each invoke pairs
 * that FlowScope with the given ScreenFlowScope and runs the script with the combination as its
 * receiver.
 */
package com.garmetor.common.feature.registration.routing

import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.ScreenFlowScope

internal class ScreenFlowScript(
    private val script: suspend CombinedScreenFlowScope<*, *, *>.() -> Unit,
    private val flowScope: FlowScope,
) {

    suspend operator fun invoke(scope: ScreenFlowScope) =
        CombinedScreenFlowScope(flowScope, scope).script()
}
