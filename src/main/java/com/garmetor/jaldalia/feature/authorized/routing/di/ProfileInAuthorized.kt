/*
 * Declares the profile child component that the authorized component creates through the nested
 * Factory. It exposes the profile scope's view model set merged with the authorized set. It keeps
 * one coordinator factory and one coroutine scope per instance, and it binds ProfileFlowComponent
 * to a freshly created child.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import com.garmetor.common.feature.profile.domain.di.BaseProfileScopeFlowComponent
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowResult
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState
import com.garmetor.jaldalia.feature.profile.routing.di.ProfileFlowComponent


import kotlinx.coroutines.CoroutineScope

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@ContributesSubcomponent(
  scope = ProfileScope::class,
)
@SingleIn(ProfileScope::class)
@ChildComponent(scope = ProfileScope::class)
public interface ProfileInAuthorized : BaseProfileScopeFlowComponent {
  /**
   * This member is abstract, so the injector fills it with the set produced by
   * parentViewModelProviders, matched through the shared ProfileScope qualifier.
   */
  @MergedViewModels(ProfileScope::class)
  public override fun flowViewModelProviders(): Set<ViewModelProvider>

  @Provides
  @MergedViewModels(ProfileScope::class)
  public fun
      /**
       * The inherited viewModelProviders() and the parent's set are combined with Set plus, which
       * forms a union and drops equal elements. For example, 3 own providers and 5 parent
       * providers with none equal give 8, and one equal pair gives 7.
       */
      parentViewModelProviders(@MergedViewModels(AuthorizedScope::class)
  parentViewModelProviders: Set<ViewModelProvider>): Set<ViewModelProvider> =
      viewModelProviders() + parentViewModelProviders

  @Provides
  @SingleIn(ProfileScope::class)
  public override fun coordinatorFactoryProvider(@FlowCoroutineScope(ProfileScope::class)
  scope: CoroutineScope, factory: CoordinatorFactory<ProfileFlowState, ProfileFlowResult>?):
      CoordinatorFactory<ProfileFlowState, ProfileFlowResult> = super.coordinatorFactoryProvider(scope, factory)

  @Provides
  @SingleIn(ProfileScope::class)
  @FlowCoroutineScope(ProfileScope::class)
  public override fun providesProfileScopeCoroutineScope(): CoroutineScope =
      super.providesProfileScopeCoroutineScope()

  /**
   * This factory is contributed to AuthorizedScope, which makes the authorized component the
   * parent able to create this child.
   */
  @ContributesSubcomponent.Factory(scope = AuthorizedScope::class)
  public interface Factory {
    public fun createProfileInAuthorized(): ProfileInAuthorized

    // This provider is not scoped, so each request for ProfileFlowComponent calls
    // createProfileInAuthorized and gets a new child with its own scoped instances.
    @Provides
    public fun provideProfileFlowComponent(factory: Factory): ProfileFlowComponent =
        factory.createProfileInAuthorized()
  }
}
