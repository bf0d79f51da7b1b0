/*
 * Registers a LinearFlowEngine in the store under the scope component's flow key when the
 * disposable effect starts, then returns a StoreRegistration that removes it on dispose.
 */
package com.garmetor.jaldalia.feature.portfolio.routing

import androidx.compose.runtime.DisposableEffectScope

import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.LinearFlowEngineStore
import com.garmetor.core.ui.flow.flowKey

typealias StoreRegistrationEffect = DisposableEffectScope.() -> StoreRegistration

private fun StoreRegistrationEffect(
    store: LinearFlowEngineStore,
    scope: FlowScope<*, *, *>,
    engine: LinearFlowEngine
): StoreRegistrationEffect = {
    store.register(
        key = scope.component.flowKey,
        engine = engine
    )
    StoreRegistration(
        store = store,
        scope = scope
    )
}
