/*
 * DisposableEffect body that registers a LinearFlowEngine in a LinearFlowEngineStore under the key
 * derived from the flow scope's component. It returns a FlowStoreDisposable that holds the same
 * store and scope for cleanup on dispose.
 */
package com.garmetor.common.feature.registration.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.LinearFlowEngineStore
import com.garmetor.core.ui.flow.getFlowKey

internal class FlowStoreRegistration(
    private val store: LinearFlowEngineStore,
    private val scope: FlowScope,
    private val engine: LinearFlowEngine,
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The parameter named scope shadows the FlowScope property, so this.scope is required
        // here.
        store.register(this.scope.component.getFlowKey(), engine)
        return FlowStoreDisposable(
            store = store,
            scope = this.scope,
        )
    }
}
