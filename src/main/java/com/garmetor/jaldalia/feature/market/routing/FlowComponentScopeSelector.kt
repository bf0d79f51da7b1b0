/*
 * Stateless function object that returns the coroutine scope a flow component exposes.
 */
package com.garmetor.jaldalia.feature.market.routing

import com.garmetor.core.routing.di.FlowComponent
import kotlinx.coroutines.CoroutineScope

internal object FlowComponentScopeSelector : (FlowComponent<*, *>) -> CoroutineScope {
    override fun invoke(flowComponent: FlowComponent<*, *>): CoroutineScope =
        flowComponent.coroutineScope()
}
