/*
 * Attaches the shared chats feature to the authorized flow as a child component in ChatsScope,
 * whose singletons are held per chats instance. The authorized graph creates it through the nested
 * Factory. The view-model provider set is widened so chats screens can also resolve view models
 * registered for AuthorizedScope.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import com.garmetor.common.feature.chats.domain.di.BaseChatsScopeFlowComponent
import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@ContributesSubcomponent(scope = ChatsScope::class)
@ChildComponent(
    scope = ChatsScope::class,
)
@SingleIn(ChatsScope::class)
interface ChatsInAuthorized : BaseChatsScopeFlowComponent {

    @MergedViewModels(scope = ChatsScope::class)
    override fun flowViewModelProviders(): Set<ViewModelProvider>

    // Makes the view models of the authorized scope available in the chats scope
    @MergedViewModels(scope = ChatsScope::class)
    @Provides
    fun parentViewModelProviders(
        @MergedViewModels(scope = AuthorizedScope::class) parentViewModelProviders: Set<ViewModelProvider>,
    ): Set<ViewModelProvider> = viewModelProviders() + parentViewModelProviders

    @ContributesSubcomponent.Factory(scope = AuthorizedScope::class)
    interface Factory {
        fun createChatsInAuthorized(): ChatsInAuthorized

        /**
         * This binding has no scope, so each request for ChatsFlowComponent in the authorized
         * graph calls the factory and yields a separate ChatsInAuthorized with its own ChatsScope
         * singletons.
         */
        @Provides
        fun provideChatsFlowComponent(factory: Factory): ChatsFlowComponent =
            factory.createChatsInAuthorized()
    }
}
