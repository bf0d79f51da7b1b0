/*
 * Registers a linear flow engine in a shared store under a key taken from the flow scope's
 * component when a Compose disposable effect starts. The returned handle's dispose passes the same
 * store and flow scope to a separate call.
 */
package com.garmetor.common.feature.finances.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.LinearFlowEngineStore
import com.garmetor.core.ui.flow.flowKey

internal class FinancesFlowEngineRegistration(
    private val store: LinearFlowEngineStore,
    private val flowScope: FlowScope,
    private val engine: LinearFlowEngine,
) {
    operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Registration runs as soon as the effect is entered, before the dispose handle is built.
        store.register(flowScope.component.flowKey, engine)
        return object : DisposableEffectResult {
            override fun dispose() {
                com.google.firebase.remoteconfig.c.s(store, flowScope)
            }
        }
    }
}
