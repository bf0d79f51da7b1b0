/*
 * Disposal handle that removes a flow's engine from the store, deriving the key from the flow
 * scope's component at disposal time.
 */
package com.garmetor.jaldalia.feature.market.routing

import com.garmetor.core.ui.flow.getFlowKey

import androidx.compose.runtime.DisposableEffectResult
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.LinearFlowEngineStore

class StoreEngineUnregisterHandle(
    private val store: LinearFlowEngineStore,
    private val flowScope: FlowScope<*, *, *>,
) : DisposableEffectResult {
    override fun dispose() {
        store.unregister(flowScope.component.getFlowKey())
    }
}
