/*
 * Declares the dashboard flow's subcomponent, merged into DashboardScope and typed as a
 * FlowComponent over DashboardFlowState and DashboardFlowResult, with no members of its own.
 */
package com.garmetor.jaldalia.feature.dashboard.routing.di

import androidx.compose.runtime.Stable
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.lib.annotation.MergeSubcomponent
import com.garmetor.jaldalia.feature.dashboard.domain.di.DashboardScope
import com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowResult
import com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowState

@MergeSubcomponent(DashboardScope::class)
@Stable
interface DashboardFlowComponent :
    FlowComponent<DashboardFlowState, DashboardFlowResult>
