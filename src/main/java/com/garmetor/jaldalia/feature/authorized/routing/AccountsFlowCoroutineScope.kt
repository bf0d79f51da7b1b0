/*
 * Function object that returns the coroutine scope provided by any flow component, whatever its
 * type arguments.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.core.routing.di.FlowComponent
import kotlinx.coroutines.CoroutineScope

object AccountsFlowCoroutineScope : (FlowComponent<*, *>) -> CoroutineScope {
    override fun invoke(component: FlowComponent<*, *>): CoroutineScope = component.coroutineScope()
}
