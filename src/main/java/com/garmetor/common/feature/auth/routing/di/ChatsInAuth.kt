/*
 * Defines the chats-scoped child component created inside the auth flow, which serves as the
 * ChatsFlowComponent the auth component exposes. Its view-model provider set is its own providers
 * combined with the auth scope's merged set, so the chats scope's set also contains every
 * auth-scope provider.
 */
package com.garmetor.common.feature.auth.routing.di

import com.garmetor.common.feature.auth.domain.di.AuthScope
import com.garmetor.common.feature.chats.domain.di.BaseChatsScopeFlowComponent
import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@ChildComponent(ChatsScope::class)
@SingleIn(ChatsScope::class)
@ContributesSubcomponent(ChatsScope::class)
interface ChatsInAuth : BaseChatsScopeFlowComponent {
  /**
   * Overridden so the flow reads the chats-scope merged set that parentViewModelProviders builds
   * below.
   */
  @MergedViewModels(ChatsScope::class)
  override fun flowViewModelProviders(): Set<ViewModelProvider>

  /**
   * Union of viewModelProviders() and the auth scope's set; a provider present in both appears
   * once, since adding two Sets drops equal elements.
   */
  @Provides
  @MergedViewModels(ChatsScope::class)
  fun parentViewModelProviders(
    @MergedViewModels(AuthScope::class) parentViewModelProviders: Set<ViewModelProvider>,
  ): Set<ViewModelProvider> = viewModelProviders() + parentViewModelProviders

  @ContributesSubcomponent.Factory(scope = AuthScope::class)
  interface Factory {
    fun createChatsInAuth(): ChatsInAuth

    /**
     * Binds ChatsFlowComponent in the auth scope to a ChatsInAuth; with no scope annotation, each
     * request calls createChatsInAuth again.
     */
    @Provides
    fun provideChatsFlowComponent(factory: ChatsInAuth.Factory): ChatsFlowComponent {
      return factory.createChatsInAuth()
    }
  }
}
