/*
 * Supplies a DisposableEffect body that registers a LinearFlowEngine in a LinearFlowEngineStore
 * when the effect starts, and calls c.s with the store and the flow scope when the effect is
 * disposed.
 */
package com.garmetor.jaldalia.feature.traders.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.LinearFlowEngineStore
import com.garmetor.core.ui.flow.getFlowKey

internal class StoreRegistrationEffect(
    private val store: LinearFlowEngineStore,
    private val flowScope: FlowScope,
    private val engine: LinearFlowEngine,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // This runs each time the effect starts, including restarts when its DisposableEffect keys
        // change.
        store.register(flowScope.component.getFlowKey(), engine)
        return object : DisposableEffectResult {
            override fun dispose() {
                com.google.firebase.remoteconfig.c.s(store, flowScope)
            }
        }
    }
}
