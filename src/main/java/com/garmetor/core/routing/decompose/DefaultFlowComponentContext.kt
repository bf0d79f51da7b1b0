/*
 * Wraps a ComponentContext, delegating all its behavior to it, and passes the same view-events
 * mediator down to every nested flow context. configure links a child stack to its navigator:
 * screen results and back events from the stack are collected in the navigator's scope, so both
 * subscriptions end when that scope is cancelled.
 */
package com.garmetor.core.routing.decompose

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import ru.evlarex.mvi.event.ViewEventsHostMediator

class DefaultFlowComponentContext(
    override val context: ComponentContext,
    private val viewEventsHostMediator: ViewEventsHostMediator
) : FlowComponentContext, ComponentContext by context {

    override fun childFlow(context: ComponentContext): FlowComponentContext {
        return DefaultFlowComponentContext(context, viewEventsHostMediator)
    }

    override fun configure(
        navigator: FlowNavigationComponent<*, *>,
        stack: Value<ChildStack<*, *>>
    ) {
        stack.screenResultFlow()
            .onEach {
                // Main.immediate delivers each result on the main thread, skipping a re-dispatch
                // when already running there.
                withContext(Dispatchers.Main.immediate) {
                    navigator.onScreenResult(it.result)
                }
            }
            .launchIn(navigator.scope)

        stack.navigateBackEvents()
            .onEach {
                navigator.handleBackGesture()
            }
            .launchIn(navigator.scope)
    }
}
