/*
 * Declares a kotlin-inject subcomponent for the chats flow, scoped to ChatsScope and contributed
 * into FinancesScope, so chats can run inside finances. Components that merge FinancesScope
 * implement the nested Factory to create it and to expose a ChatsFlowComponent. Each provider in
 * the component delegates to ChatsInFinancesProviders and passes the component itself. The
 * coroutine scope from providesChatsScopeCoroutineScope is the one injected into
 * coordinatorFactoryProvider through the matching FlowCoroutineScope qualifier.
 */
package com.garmetor.common.feature.finances.routing.di

import com.garmetor.common.feature.chats.domain.di.BaseChatsScopeFlowComponent
import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.common.feature.chats.routing.ChatsFlowResult
import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@ContributesSubcomponent(scope = ChatsScope::class)
@SingleIn(ChatsScope::class)
@ChildComponent(scope = ChatsScope::class)
interface ChatsInFinances : BaseChatsScopeFlowComponent {

    /**
     * The factory belongs to FinancesScope, so the parent of this subcomponent is whatever
     * component merges that scope.
     */
    @ContributesSubcomponent.Factory(scope = FinancesScope::class)
    interface Factory {

        fun createChatsInFinances() : ChatsInFinances

        /**
         * The Factory receives itself as a parameter and forwards both that instance and the
         * enclosing receiver to ChatsFlowComponentProvider.
         */
        @Provides
        fun provideChatsFlowComponent(
            factory: Factory
        ) : ChatsFlowComponent = ChatsFlowComponentProvider.provideChatsFlowComponent(this, factory)
    }

    @MergedViewModels(ChatsScope::class)
    override fun flowViewModelProviders(): Set<ViewModelProvider>

    /**
     * The result is qualified for ChatsScope but is built from the finances-scope set, so finances
     * view-model providers can reach this component.
     */
    @MergedViewModels(ChatsScope::class)
    @Provides
    fun parentViewModelProviders(
        @MergedViewModels(FinancesScope::class) parentViewModelProviders: Set<ViewModelProvider>
    ): Set<ViewModelProvider> = ChatsInFinancesProviders.provideParentViewModelProviders(this, parentViewModelProviders)

    /**
     * The incoming factory may be null, but the result must be non-null, and SingleIn keeps one
     * instance per component.
     */
    @SingleIn(ChatsScope::class)
    @Provides
    override fun coordinatorFactoryProvider(
        @FlowCoroutineScope(ChatsScope::class) scope: CoroutineScope,
        factory: CoordinatorFactory<ChatsFlowState, ChatsFlowResult>?,
    ): CoordinatorFactory<ChatsFlowState, ChatsFlowResult> {
        return ChatsInFinancesProviders.provideCoordinatorFactory(this, scope, factory)
    }

    /**
     * This qualifier matches the scope parameter of coordinatorFactoryProvider, so that parameter
     * is always filled from here.
     */
    @SingleIn(ChatsScope::class)
    @Provides
    @FlowCoroutineScope(ChatsScope::class)
    override fun providesChatsScopeCoroutineScope(): CoroutineScope {
        return ChatsInFinancesProviders.provideChatsScopeCoroutineScope(this)
    }
}
