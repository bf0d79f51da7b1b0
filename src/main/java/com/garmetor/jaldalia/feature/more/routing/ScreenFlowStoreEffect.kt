/*
 * Registers a LinearFlowEngine in a LinearFlowEngineStore when used as a DisposableEffect body.
 * The key comes from the flow component's getFlowKey. The returned result keeps the same store and
 * flow scope, so disposal can act on that registration.
 */
package com.garmetor.jaldalia.feature.more.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.LinearFlowEngineStore
import com.garmetor.core.ui.flow.getFlowKey

internal class ScreenFlowStoreEffect(
    private val store: LinearFlowEngineStore,
    private val flowScope: FlowScope,
    private val engine: LinearFlowEngine
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        store.register(flowScope.component.getFlowKey(), engine)
        return ScreenFlowStoreEffectResult(store, flowScope)
    }
}
