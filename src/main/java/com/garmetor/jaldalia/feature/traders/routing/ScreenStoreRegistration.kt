/*
 * Fits DisposableEffect's effect type: while the effect is active, it registers a LinearFlowEngine
 * in a store under the flow key of the scope's component. On dispose, it hands the store and flow
 * scope to c.s.
 */
package com.garmetor.jaldalia.feature.traders.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.google.firebase.remoteconfig.c
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.LinearFlowEngineStore
import com.garmetor.core.ui.flow.getFlowKey

internal class ScreenStoreRegistration(
    private val store: LinearFlowEngineStore,
    private val flowScope: FlowScope,
    private val engine: LinearFlowEngine,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(
        scope: DisposableEffectScope,
    ): DisposableEffectResult = object : DisposableEffectResult {
        init {
            // This runs while the result object is being built, so the engine is registered once
            // each time the effect starts, before dispose can run.
            store.register(flowScope.component.getFlowKey(), engine)
        }

        override fun dispose() {
            c.s(store, flowScope)
        }
    }
}
