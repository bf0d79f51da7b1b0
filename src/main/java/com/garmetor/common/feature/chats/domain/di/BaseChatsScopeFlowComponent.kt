/*
 * Wires the chats flow into the ChatsScope dependency graph. It exposes the qualified view-model
 * set and coroutine scope that ChatsFlowComponent requires, builds that scope once on a supervisor
 * job with the immediate main dispatcher, and supplies a single coordinator factory. That factory
 * uses an injected one when it is bound and otherwise builds Coordinators on the shared scope.
 */
package com.garmetor.common.feature.chats.domain.di

import com.garmetor.common.feature.chats.routing.ChatsFlowResult
import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.ScopedViewModel
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

/**
 * Merged into the component generated for ChatsScope, so these bindings resolve there.
 */
@ContributesTo(ChatsScope::class)
interface BaseChatsScopeFlowComponent : ChatsFlowComponent {
    /**
     * Overrides the parent's accessor so it returns the set bound under the ChatsScope view-model
     * qualifier.
     */
    @ScopedViewModel(ChatsScope::class)
    override fun viewModelProviders(): Set<ViewModelProvider>

    /**
     * Work launched here shares one SupervisorJob, so a failing child does not cancel its
     * siblings.
     */
    @FlowCoroutineScope(scope = ChatsScope::class)
    override fun coroutineScope(): CoroutineScope

    /**
     * The flow's scope under the ChatsScope qualifier (coroutineScope() returns it), so other providers
     * such as the coordinator factory can inject it. SingleIn keeps one instance per component.
     */
    @FlowCoroutineScope(scope = ChatsScope::class)
    @SingleIn(ChatsScope::class)
    @Provides
    fun providesChatsScopeCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    // make coordinator singleton
    @SingleIn(ChatsScope::class)
    @Provides
    fun coordinatorFactoryProvider(
        @FlowCoroutineScope(ChatsScope::class) scope: CoroutineScope,
        factory: CoordinatorFactory<ChatsFlowState, ChatsFlowResult>? = null,
    ): CoordinatorFactory<ChatsFlowState, ChatsFlowResult> = factory ?: CoordinatorFactory { initialState -> Coordinator(scope, initialState) }
}
