/*
 * A Compose disposable-effect body that registers a LinearFlowEngine in a store under its flow
 * key, then returns a disposal handle carrying the same store and flow scope.
 */
package com.garmetor.common.feature.auth.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.LinearFlowEngineStore
import com.garmetor.core.ui.flow.getFlowKey

internal class FlowEngineRegistrationEffect(
    private val store: LinearFlowEngineStore,
    private val flowScope: FlowScope,
    private val engine: LinearFlowEngine,
) : DisposableEffectScope.() -> DisposableEffectResult {
    
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The key is derived from the flow scope's component, and the returned handle receives
        // that same flowScope.
        store.register(flowScope.component.getFlowKey(), engine)
    
        return FlowEngineUnregistrationHandle(
            store = store,
            flowScope = flowScope,
        )
    }

}
