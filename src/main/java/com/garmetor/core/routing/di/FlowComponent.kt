/*
 * Dependency bundle that a flow takes its coordinator factory, coroutine scope and view-model
 * providers from; the Flow composable registers only the flowViewModelProviders set under the flow
 * key.
 */
package com.garmetor.core.routing.di

import androidx.compose.runtime.Stable
import com.garmetor.core.ui.flow.FlowProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import kotlinx.coroutines.CoroutineScope

@Stable
interface FlowComponent<State : Any, Result : Any> : FlowProvider {
    fun viewModelProviders(): Set<ViewModelProvider>

    fun coordinatorFactory(): CoordinatorFactory<State, Result>
    fun coroutineScope(): CoroutineScope
    fun flowViewModelProviders(): Set<ViewModelProvider>
}
