/*
 * Declares the dashboard's navigation events as FlowEvent values: QuateVelRequested carries a
 * UserId, while Year20Challenge holds no data.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.navigation

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.ui.events.FlowEvent

@Immutable
sealed interface DashboardFlowEvent : FlowEvent {
    @Immutable
    data class QuateVelRequested(val id: UserId) : DashboardFlowEvent

    data object Year20Challenge : DashboardFlowEvent
}
