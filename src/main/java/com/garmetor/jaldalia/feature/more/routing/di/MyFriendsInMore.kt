/*
 * Describes the my-friends flow when it is nested inside the more section, as a component in
 * MyFriendsScope. Its flow-wide view model set is this flow's own providers joined with those
 * merged for MoreScope. Its Factory is contributed to MoreScope, so the more component can create
 * it and hand it out as a MyFriendsFlowComponent.
 */
package com.garmetor.jaldalia.feature.more.routing.di

import com.garmetor.common.feature.myfriends.domain.di.BaseMyFriendsScopeFlowComponent
import com.garmetor.common.feature.myfriends.domain.di.MyFriendsScope
import com.garmetor.common.feature.myfriends.routing.di.MyFriendsFlowComponent
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@ChildComponent(MyFriendsScope::class)
@ContributesSubcomponent(MyFriendsScope::class)
@SingleIn(MyFriendsScope::class)
public interface MyFriendsInMore : BaseMyFriendsScopeFlowComponent {
  @MergedViewModels(MyFriendsScope::class)
  public override fun flowViewModelProviders(): Set<ViewModelProvider>

  /**
   * Adds this flow's viewModelProviders() to the set from MoreScope; with Kotlin's Set plus, an
   * entry equal to one already present is not added twice.
   */
  @MergedViewModels(MyFriendsScope::class)
  @Provides
  public fun `parentViewModelProviders`(@MergedViewModels(MoreScope::class) parentViewModelProviders: Set<ViewModelProvider>): Set<ViewModelProvider> =
      viewModelProviders() + parentViewModelProviders

  @ContributesSubcomponent.Factory(MoreScope::class)
  public interface Factory {
    public fun createMyFriendsInMore(): MyFriendsInMore

    /**
     * Nothing here caches the result, so each call creates a new my-friends component through
     * createMyFriendsInMore.
     */
    @Provides
    public fun `provideMyFriendsFlowComponent`(factory: Factory):
        MyFriendsFlowComponent = factory.createMyFriendsInMore()
  }
}
