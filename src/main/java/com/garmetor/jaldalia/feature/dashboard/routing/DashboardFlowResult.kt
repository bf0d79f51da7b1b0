/*
 * Single immutable marker value serving as the dashboard flow's result.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import androidx.compose.runtime.Immutable

@Immutable
data object DashboardFlowResult
