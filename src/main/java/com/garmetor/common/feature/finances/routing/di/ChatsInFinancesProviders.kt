package com.garmetor.common.feature.finances.routing.di

import com.garmetor.common.feature.chats.routing.ChatsFlowResult
import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The bodies of ChatsInFinances' providers: the finances view models pass into the chats set as
 * they are, a bound coordinator factory is kept (else one on the chats scope), and the chats scope
 * is the component's own coroutine scope.
 */
object ChatsInFinancesProviders {
    fun provideParentViewModelProviders(
        component: ChatsInFinances,
        parentViewModelProviders: Set<ViewModelProvider>,
    ): Set<ViewModelProvider> = parentViewModelProviders

    fun provideComponentParentViewModelProviders(
        component: ChatsInFinances,
        parentViewModelProviders: Set<ViewModelProvider>,
    ): Set<ViewModelProvider> = parentViewModelProviders

    fun provideCoordinatorFactory(
        component: ChatsInFinances,
        scope: CoroutineScope,
        factory: CoordinatorFactory<ChatsFlowState, ChatsFlowResult>?,
    ): CoordinatorFactory<ChatsFlowState, ChatsFlowResult> = factory ?: CoordinatorFactory { initialState -> Coordinator(scope, initialState) }

    fun provideChatsScopeCoroutineScope(component: ChatsInFinances): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
}
