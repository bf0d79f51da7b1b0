/*
 * Wraps a call to coroutineScope(), made with the flow component as receiver, in a reusable lambda
 * that returns that scope.
 */
package com.garmetor.jaldalia.feature.portfolio.routing

import com.garmetor.core.routing.di.FlowComponent

import kotlinx.coroutines.CoroutineScope

typealias ComponentCoroutineScope = FlowComponent<*, *>.() -> CoroutineScope

private fun ComponentCoroutineScope(): ComponentCoroutineScope = {
    coroutineScope()
}
