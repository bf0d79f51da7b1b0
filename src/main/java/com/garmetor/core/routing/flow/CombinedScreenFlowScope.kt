/*
 * Merges a flow scope and a screen flow scope into one receiver. Screen-level members are
 * forwarded by delegation to the wrapped ScreenFlowScope. Component access, finishing and view
 * events go to the wrapped FlowScope.
 */
package com.garmetor.core.routing.flow

import androidx.compose.runtime.Composable
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.ui.flow.ScreenFlowScope
import ru.evlarex.mvi.event.ViewEvent

class CombinedScreenFlowScope<S : Any, R : Any, C : FlowComponent<S, R>> @PublishedApi internal constructor(
    private val flowScope: FlowScope<S, R, C>,
    private val screenFlowScope: ScreenFlowScope,
) : FlowScope<S, R, C>,
    ScreenFlowScope by screenFlowScope
{
    override val component: C
        get() = flowScope.component

    @Composable
    override fun <T> rememberComponent(selector: C.() -> T): T {
        return flowScope.rememberComponent(selector)
    }

    override suspend fun ScreenFlowScope.finish(result: R): Nothing {
        // with(flowScope) brings the member extension into scope, so finish runs on this same
        // ScreenFlowScope receiver.
        with(flowScope) { this@finish.finish(result) }
    }

    override fun sendViewEvent(event: ViewEvent) {
        flowScope.sendViewEvent(event)
    }
}
