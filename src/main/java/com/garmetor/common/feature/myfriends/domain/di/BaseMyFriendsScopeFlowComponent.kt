/*
 * Provides the MyFriends flow's dependencies within MyFriendsScope: one coroutine scope per
 * component, a coordinator factory built on that scope, and the scope-qualified set of view model
 * providers. The coroutine scope is created once and shared by every coordinator that the fallback
 * factory creates.
 */
package com.garmetor.common.feature.myfriends.domain.di

import com.garmetor.common.feature.myfriends.routing.MyFriendsFlowResult
import com.garmetor.common.feature.myfriends.routing.MyFriendsFlowState
import com.garmetor.common.feature.myfriends.routing.di.MyFriendsFlowComponent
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

@ContributesTo(MyFriendsScope::class)
interface BaseMyFriendsScopeFlowComponent : MyFriendsFlowComponent {

    @FlowCoroutineScope(MyFriendsScope::class)
    override fun coroutineScope(): CoroutineScope

    @Provides
    @FlowCoroutineScope(MyFriendsScope::class)
    @SingleIn(MyFriendsScope::class)
    fun providesMyFriendsScopeCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * An injected factory is used when one is given; when factory is null, the fallback creates
     * coordinators that all share the scope above.
     */
    @SingleIn(MyFriendsScope::class)
    @Provides
    fun coordinatorFactoryProvider(
        @FlowCoroutineScope(MyFriendsScope::class) scope: CoroutineScope,
        factory: CoordinatorFactory<MyFriendsFlowState, MyFriendsFlowResult>? = null,
    ): CoordinatorFactory<MyFriendsFlowState, MyFriendsFlowResult> =
        factory ?: CoordinatorFactory { initialState -> Coordinator(scope, initialState) }

    @ScopedViewModel(MyFriendsScope::class)
    override fun viewModelProviders(): Set<ViewModelProvider>
}
