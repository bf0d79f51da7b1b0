/*
 * Declares the dependency-injection subcomponent for the my-friends flow. It is merged under
 * MyFriendsScope and typed by that flow's data-less state and result objects.
 */
package com.garmetor.common.feature.myfriends.routing.di

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.myfriends.domain.di.MyFriendsScope
import com.garmetor.common.feature.myfriends.routing.MyFriendsFlowResult
import com.garmetor.common.feature.myfriends.routing.MyFriendsFlowState
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.lib.annotation.MergeSubcomponent

@MergeSubcomponent(MyFriendsScope::class)
@Stable
interface MyFriendsFlowComponent : FlowComponent<MyFriendsFlowState, MyFriendsFlowResult>
