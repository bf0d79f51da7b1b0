/*
 * Returns a FlowComponent's coroutine scope, so the lookup can be passed wherever a
 * (FlowComponent) -> CoroutineScope function is expected.
 */
package com.garmetor.common.feature.chats.routing

import com.garmetor.core.routing.di.FlowComponent
import kotlinx.coroutines.CoroutineScope

private object FlowCoroutineScopeSelector : (FlowComponent) -> CoroutineScope {

    override fun invoke(component: FlowComponent): CoroutineScope {
        return component.coroutineScope()
    }
}
