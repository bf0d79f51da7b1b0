/*
 * Declares what a more-section flow exposes: a FlowComponent over MoreFlowState and
 * MoreFlowResult, plus accessors for its finances, my-friends and profile child flows. The
 * MoreScope merge annotation ties it to that scope, and the Compose @Stable marker lets Compose
 * treat instances as stable.
 */
package com.garmetor.jaldalia.feature.more.routing.di

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.common.feature.myfriends.routing.di.MyFriendsFlowComponent
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.lib.annotation.MergeSubcomponent
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.more.routing.MoreFlowResult
import com.garmetor.jaldalia.feature.more.routing.MoreFlowState
import com.garmetor.jaldalia.feature.profile.routing.di.ProfileFlowComponent

@MergeSubcomponent(MoreScope::class)
@Stable
public interface MoreFlowComponent : FlowComponent<MoreFlowState, MoreFlowResult> {
  public fun financesFlowComponent(): FinancesFlowComponent

  public fun myFriendsFlowComponent(): MyFriendsFlowComponent

  public fun profileFlowComponent(): ProfileFlowComponent
}
