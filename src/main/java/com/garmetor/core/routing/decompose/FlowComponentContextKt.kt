/*
 * Forwards this context's lifecycle to a child node. For a Screen, resume attaches the view model,
 * stop detaches it and destroy destroys it; for a Flow, the component's onCreate runs once and
 * destroy cancels its scope. If the lifecycle is already destroyed, teardown runs at once instead
 * of waiting for a callback.
 */
@file:JvmName("FlowComponentContextKt")

package com.garmetor.core.routing.decompose

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.cancel

/**
 * 绑定生命周期的逻辑
 * **/
fun <Child : Node> ComponentContext.childLifecycleEffect(child: Child) {
    if (child is Screen) {
        // 内部逻辑：监听生命周期并转发给 ViewModel
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onResume() = child.viewModel.attach()
        })
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onStop() = child.viewModel.detach()
        })
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            child.viewModel.destroy()
        } else {
            lifecycle.subscribe(object : Lifecycle.Callbacks {
                override fun onDestroy() = child.viewModel.destroy()
            })
        }
    }
    if (child is Flow) {
        // 内部逻辑：监听生命周期并转发给 FlowNavigationComponent
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onCreate() {
                // 只在首次创建时回调一次
                lifecycle.unsubscribe(this)
                child.component.onCreate()
            }
        })
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            child.component.scope.cancel()
            // Returning skips the onDestroy subscription, as the scope has just been cancelled.
            return
        }
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onDestroy() = child.component.scope.cancel()
        })
    }
}
