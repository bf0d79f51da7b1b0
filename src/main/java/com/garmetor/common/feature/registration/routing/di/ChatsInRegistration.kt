/*
 * Declares the chats-flow subcomponent that runs inside registration. The component is contributed
 * to ChatsScope, while its Factory is contributed to RegistrationScope so the registration
 * component can create it. provideChatsFlowComponent exposes each new instance as
 * ChatsFlowComponent, and the view-model set it serves combines chats and registration providers.
 */
package com.garmetor.common.feature.registration.routing.di

import com.garmetor.common.feature.chats.domain.di.BaseChatsScopeFlowComponent
import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.registration.domain.RegistrationScope
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@ChildComponent(scope = ChatsScope::class)
@ContributesSubcomponent(scope = ChatsScope::class)
@SingleIn(ChatsScope::class)
interface ChatsInRegistration : BaseChatsScopeFlowComponent {

  /**
   * Carries the ChatsScope qualifier; the concrete component fills it by passing the registration
   * set to parentViewModelProviders.
   */
  @MergedViewModels(scope = ChatsScope::class)
  override fun flowViewModelProviders(): Set<ViewModelProvider>

  // Makes the registration scope's view models available in the chats scope
  @MergedViewModels(scope = ChatsScope::class)
  @Provides
  fun parentViewModelProviders(
    @MergedViewModels(scope = RegistrationScope::class) parentViewModelProviders: Set<ViewModelProvider>,
  ): Set<ViewModelProvider> = viewModelProviders() + parentViewModelProviders

  @ContributesSubcomponent.Factory(scope = RegistrationScope::class)
  interface Factory {
    fun createChatsInRegistration(): ChatsInRegistration

    /**
     * Unscoped, so every request for ChatsFlowComponent creates a new ChatsInRegistration with its
     * own scoped objects.
     */
    @Provides
    fun provideChatsFlowComponent(factory: ChatsInRegistration.Factory): ChatsFlowComponent {
      return factory.createChatsInRegistration()
    }
  }
}
