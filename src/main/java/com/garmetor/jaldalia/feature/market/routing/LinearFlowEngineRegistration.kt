/*
 * Disposable-effect body that puts a linear flow engine into a store under a key taken from the
 * flow scope's component. It returns a handle that removes that key on disposal.
 */
package com.garmetor.jaldalia.feature.market.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.LinearFlowEngineStore
import com.garmetor.core.ui.flow.getFlowKey

class LinearFlowEngineRegistration(
    private val store: LinearFlowEngineStore,
    private val flowScope: FlowScope<*, *, *>,
    private val engine: LinearFlowEngine,
) : DisposableEffectScope.() -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The handle gets the flow scope rather than this key, and derives the key again in the
        // same way when it disposes.
        store.register(flowScope.component.getFlowKey(), engine)
        return StoreEngineUnregisterHandle(store, flowScope)
    }
}
