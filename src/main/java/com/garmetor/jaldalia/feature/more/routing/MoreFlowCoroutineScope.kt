/*
 * Supplies the More flow's coroutine scope by returning the given FlowComponent's
 * coroutineScope().
 */
package com.garmetor.jaldalia.feature.more.routing

import com.garmetor.core.routing.di.FlowComponent
import kotlinx.coroutines.CoroutineScope

internal object MoreFlowCoroutineScope: (FlowComponent)->CoroutineScope{
    override fun invoke(component: FlowComponent): CoroutineScope {
        return component.coroutineScope()
    }
}
