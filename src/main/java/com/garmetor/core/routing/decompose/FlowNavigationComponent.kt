/*
 * Builds a Decompose child stack for a navigation flow, driven by the StackNavigation in nav.
 * Subclasses provide the initial configs, a child factory, a coroutine scope and a dismiss action.
 * onCreate must be called to hand the stack to the context and to tie scope cancellation to the
 * lifecycle. Navigation changes go through navigate.
 */
package com.garmetor.core.routing.decompose

import androidx.compose.runtime.Stable
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking

@Stable
abstract class FlowNavigationComponent<Config : Any, T : Node>(
    context: FlowComponentContext
) : BackHandlerOwner {
    val context: FlowComponentContext = context

    val nav = StackNavigation<Config>()
    abstract val scope: CoroutineScope
    abstract val initialConfig: List<Config>
    abstract fun onDismiss()

    // The scope is cancelled right away if the lifecycle is already destroyed, otherwise on destroy.
    open fun onCreate() {
        // Passing stack triggers its lazy build, so initialConfig and childFactory must already be
        // initialized when onCreate runs.
        context.configure(this, stack).also { context.lifecycle.takeIf { it.state == Lifecycle.State.DESTROYED }?.let { scope.cancel() } ?: context.lifecycle.subscribe(
            object : Lifecycle.Callbacks {
                override fun onDestroy() = scope.cancel()
            }
        ) }
    }

    abstract val childFactory: (Config, ComponentContext) -> T

    /**
     * The stack is built once, on first access. With no serializer the configs are not persisted,
     * and each new child goes through childLifecycleEffect before it is returned.
     */
    val stack: Value<ChildStack<Config, T>> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { context.childStack(
        source = nav,
        serializer = null,
        initialStack = { initialConfig },
        handleBackButton = true,
        childFactory = { config, context ->
            val child = childFactory(config, context)
            context.childLifecycleEffect(child)
            child
        }
    ) }

    /**
     * The caller blocks until the transform has run on the main dispatcher.
     */
    fun navigate(transform: (StackNavigation<Config>) -> Unit) = runBlocking(Dispatchers.Main.immediate) {
        transform(nav)
    }

    override val backHandler: BackHandler get() = context.backHandler

    // Dismisses the flow when there is nothing left to pop.
    open fun handleBackGesture() = navigate { it.pop { isSuccess -> if (!isSuccess) onDismiss() } }

    open fun onScreenResult(result: Any?) {}
}
