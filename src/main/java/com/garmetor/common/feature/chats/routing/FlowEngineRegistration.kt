/*
 * Acts as a Compose disposable effect that registers a LinearFlowEngine in a LinearFlowEngineStore
 * under the key taken from the flow component's flowKey. The result it returns passes the store
 * and the flow scope to c.s on dispose.
 */
package com.garmetor.common.feature.chats.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.google.firebase.remoteconfig.c
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.LinearFlowEngineStore
import com.garmetor.core.ui.flow.flowKey

private class FlowEngineRegistration(
    private val store : LinearFlowEngineStore,
    private val flowScope : FlowScope,
    private val engine : LinearFlowEngine,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope : DisposableEffectScope) : DisposableEffectResult {
        // Compose calls dispose before it reruns the effect or when the effect leaves composition,
        // so each registration made here is paired with exactly one dispose.
        store.register(flowScope.component.flowKey, engine)

        return object : DisposableEffectResult {
            override fun dispose() {
                c.s(store, flowScope)
            }
        }
    }
}
