/*
 * Compose disposable-effect body that registers a linear flow engine in a store, under the flow
 * key of the flow scope's component, and on disposal hands the store and flow scope to a static
 * helper.
 */
package com.garmetor.jaldalia.feature.traders.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.LinearFlowEngineStore
import com.garmetor.core.ui.flow.getFlowKey

class FlowEngineRegistrationEffect(
    private val store: LinearFlowEngineStore,
    private val flowScope: FlowScope,
    private val engine: LinearFlowEngine
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Registration runs each time Compose starts the effect, before the disposal object is
        // returned.
        store.register(flowScope.component.getFlowKey(), engine)
        return object : DisposableEffectResult {

            override fun dispose() {
                com.google.firebase.remoteconfig.c.s(store, flowScope)
            }
        }
    }
}
