/*
 * Lambda that maps a flow component to the coroutine scope returned by its coroutineScope().
 */
package com.garmetor.common.feature.finances.routing

import com.garmetor.core.routing.di.FlowComponent
import kotlinx.coroutines.CoroutineScope

private val FlowComponentScope: (FlowComponent) -> CoroutineScope = { flowComponent ->
    flowComponent.coroutineScope()
}
