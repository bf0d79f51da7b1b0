/*
 * Builds a DisposableEffect body that registers the engine in the store under the component's flow
 * key, undone when the effect is disposed.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.LinearFlowEngineStore
import com.garmetor.core.ui.flow.getFlowKey

@Suppress("FunctionName")
internal fun EngineRegistrar(
    store: LinearFlowEngineStore,
    screenFlow: FlowScope<*, *, *>,
    engine: LinearFlowEngine,
): (scope: DisposableEffectScope) -> DisposableEffectResult = {
    store.register(screenFlow.component.getFlowKey(), engine)
    object : DisposableEffectResult {
        override fun dispose() {
            // The key is recomputed here, not captured; it must equal the registration key for the
            // entry to be removed.
            store.unregister(screenFlow.component.getFlowKey())
        }
    }
}
