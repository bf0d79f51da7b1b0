/*
 * Registers a linear flow engine in the store under its flow key while a Compose disposable effect
 * is active, and removes that key when the effect is disposed.
 */
package com.garmetor.common.app.routing

import androidx.compose.runtime.DisposableEffectScope
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.LinearFlowEngineStore
import com.garmetor.core.ui.flow.getFlowKey

internal fun DisposableEffectScope.registerEngine(
    flowStore: LinearFlowEngineStore,
    flowScope: FlowScope,
    engine: LinearFlowEngine
) = run {
    flowStore.register(flowScope.component.getFlowKey(), engine)
    onDispose {
        // The key is read again here rather than captured, so it must still match the key used at
        // registration.
        flowStore.unregister(flowScope.component.getFlowKey())
    }
}
