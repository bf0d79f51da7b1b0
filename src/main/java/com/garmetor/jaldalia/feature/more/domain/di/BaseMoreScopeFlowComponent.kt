/*
 * Sets up the flow-level dependencies of the MoreScope graph. It creates one coroutine scope on
 * the main dispatcher, and a coordinator factory whose coordinators all share that scope. The
 * overrides expose that same scope and the scoped view model providers to users of
 * MoreFlowComponent.
 */
package com.garmetor.jaldalia.feature.more.domain.di

import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.ScopedViewModel
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.more.routing.MoreFlowResult
import com.garmetor.jaldalia.feature.more.routing.MoreFlowState
import com.garmetor.jaldalia.feature.more.routing.di.MoreFlowComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(MoreScope::class)
interface BaseMoreScopeFlowComponent : MoreFlowComponent {

    /**
     * Built once per component. A factory passed in is used as is; otherwise each state gets a
     * Coordinator running on the shared flow scope.
     */
    @SingleIn(MoreScope::class)
    @Provides
    fun coordinatorFactoryProvider(
        @FlowCoroutineScope(MoreScope::class) scope: CoroutineScope,
        factory: CoordinatorFactory<MoreFlowState, MoreFlowResult>? = null,
    ): CoordinatorFactory<MoreFlowState, MoreFlowResult> = factory ?: CoordinatorFactory { state -> Coordinator(scope, state) }

    @ScopedViewModel(MoreScope::class)
    override fun viewModelProviders(): Set<ViewModelProvider>

    @FlowCoroutineScope(MoreScope::class)
    override fun coroutineScope(): CoroutineScope

    /**
     * SupervisorJob stops one failed child from cancelling the others. Main.immediate skips
     * redispatch when the code is already on the main thread.
     */
    @SingleIn(MoreScope::class)
    @Provides
    @FlowCoroutineScope(MoreScope::class)
    fun providesMoreScopeCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
}
