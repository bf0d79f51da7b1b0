/*
 * Declares the chats-scoped child component that is created from inside the profile scope. Its
 * factory is contributed to ProfileScope, so the profile component can build it, and that factory
 * also answers every ChatsFlowComponent request. View model providers merged for ChatsScope are
 * joined with those merged for ProfileScope.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import com.garmetor.common.feature.chats.domain.di.BaseChatsScopeFlowComponent
import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@ChildComponent(scope = ChatsScope::class)
@SingleIn(ChatsScope::class)
@ContributesSubcomponent(scope = ChatsScope::class)
interface ChatsInProfile : BaseChatsScopeFlowComponent {

    /**
     * Exposes the set merged under ChatsScope as this flow's providers, overriding the base
     * component's declaration.
     */
    @MergedViewModels(scope = ChatsScope::class)
    override fun flowViewModelProviders(): Set<ViewModelProvider>

    // Makes the profile scope's view model providers available in the chats scope.
    @MergedViewModels(scope = ChatsScope::class)
    @Provides
    fun parentViewModelProviders(
        @MergedViewModels(scope = ProfileScope::class) parentViewModelProviders: Set<ViewModelProvider>,
    ): Set<ViewModelProvider> = viewModelProviders() + parentViewModelProviders

    @ContributesSubcomponent.Factory(ProfileScope::class)
    interface Factory {
        fun createChatsInProfile(): ChatsInProfile

        /**
         * Any ChatsFlowComponent injected in the profile scope is a ChatsInProfile obtained from
         * this factory.
         */
        @Provides
        fun provideChatsFlowComponent(factory: Factory): ChatsFlowComponent = factory.createChatsInProfile()
    }
}
