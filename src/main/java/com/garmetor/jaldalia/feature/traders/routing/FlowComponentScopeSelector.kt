/*
 * Gives a flow component's own coroutine scope through its coroutineScope accessor, as a plain
 * function value callers can pass around.
 */
package com.garmetor.jaldalia.feature.traders.routing

import com.garmetor.core.routing.di.FlowComponent
import kotlinx.coroutines.CoroutineScope

object FlowComponentScopeSelector : (FlowComponent) -> CoroutineScope {

    override fun invoke(flowComponent: FlowComponent): CoroutineScope {
        return flowComponent.coroutineScope()
    }
}
