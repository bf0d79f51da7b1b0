/*
 * Extends ComponentContext for navigation flows, exposing the wrapped context, creating child flow
 * contexts and binding a stack to its navigator.
 */
package com.garmetor.core.routing.decompose

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

interface FlowComponentContext : ComponentContext {
    val context: ComponentContext
    fun childFlow(context: ComponentContext): FlowComponentContext
    fun configure(navigator: FlowNavigationComponent<*, *>, stack: Value<ChildStack<*, *>>)
}
