/*
 * Describes the profile flow nested inside the more section, as a component in ProfileScope. Its
 * flow-wide view model set combines its own providers with the more flow's merged ones. A Factory
 * contributed to MoreScope creates it and exposes it as a ProfileFlowComponent, which is how the
 * more flow's profileFlowComponent() can be satisfied.
 */
package com.garmetor.jaldalia.feature.more.routing.di

import com.garmetor.common.feature.profile.domain.di.BaseProfileScopeFlowComponent
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.profile.routing.di.ProfileFlowComponent
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@ChildComponent(ProfileScope::class)
@ContributesSubcomponent(ProfileScope::class)
@SingleIn(ProfileScope::class)
public interface ProfileInMore : BaseProfileScopeFlowComponent {
  @MergedViewModels(ProfileScope::class)
  public override fun flowViewModelProviders(): Set<ViewModelProvider>

  /**
   * Backs flowViewModelProviders: own providers plus those merged for MoreScope, combined with Set
   * plus, so duplicates by equality collapse to one entry.
   */
  @MergedViewModels(ProfileScope::class)
  @Provides
  public fun `parentViewModelProviders`(@MergedViewModels(MoreScope::class) parentViewModelProviders: Set<ViewModelProvider>): Set<ViewModelProvider> =
      viewModelProviders() + parentViewModelProviders

  @ContributesSubcomponent.Factory(MoreScope::class)
  public interface Factory {
    public fun createProfileInMore(): ProfileInMore

    /**
     * Each call asks the factory again, with nothing cached here, so every request gets a new
     * profile component with its own ProfileModel and coroutine scope.
     */
    @Provides
    public fun `provideProfileFlowComponent`(factory: Factory): ProfileFlowComponent =
        factory.createProfileInMore()
  }
}
