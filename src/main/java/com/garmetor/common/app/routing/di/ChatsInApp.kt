/*
 * Defines the chats child component that runs inside the app flow and offers chats view models
 * together with those of the app flow. The parent flow component implements the nested factory, so
 * it creates this component and hands it out wherever a ChatsFlowComponent is needed.
 */
package com.garmetor.common.app.routing.di

import com.garmetor.common.feature.chats.domain.di.BaseChatsScopeFlowComponent
import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.core.domain.di.AppFlowScope
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@ChildComponent(scope = ChatsScope::class)
@SingleIn(ChatsScope::class)
@ContributesSubcomponent(scope = ChatsScope::class)
interface ChatsInApp : BaseChatsScopeFlowComponent {
  /**
   * The chats view models joined with the app-flow set under the chats qualifier, so chats screens
   * can also resolve view models contributed at AppFlowScope.
   */
  @MergedViewModels(scope = ChatsScope::class)
  @Provides
  fun parentViewModelProviders(@MergedViewModels(AppFlowScope::class) parentViewModelProviders: Set<ViewModelProvider>): Set<ViewModelProvider> {
        // Set plus builds a new union, so a provider present in both sets appears only once.
        return viewModelProviders() + parentViewModelProviders
    }

    /**
     * The chats qualifier makes this resolve to the union provided above.
     */
    @MergedViewModels(scope = ChatsScope::class)
    abstract override fun flowViewModelProviders(): Set<ViewModelProvider>

    @ContributesSubcomponent.Factory(
        scope = AppFlowScope::class,
    )
    interface Factory {
        fun createChatsInApp(): ChatsInApp
        // Has no scope annotation, so each injection of ChatsFlowComponent makes a fresh child.
        @Provides
        public fun provideChatsFlowComponent(factory: ChatsInApp.Factory): ChatsFlowComponent = factory.createChatsInApp()
    }
}
