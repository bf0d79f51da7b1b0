/*
 * Returns the coroutine scope supplied by the given flow component, unchanged.
 */
package com.garmetor.common.app.routing

import com.garmetor.core.routing.di.FlowComponent
import kotlinx.coroutines.CoroutineScope

internal fun componentScope(component: FlowComponent<*, *>): CoroutineScope {
    return component.coroutineScope()
}
