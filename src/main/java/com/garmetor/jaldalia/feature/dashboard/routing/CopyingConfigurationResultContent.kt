/*
 * Adapts a DashboardResult into a composable lambda that shows CopyingConfigurationScreen for the
 * carried traderId.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import androidx.compose.runtime.Composable
import com.garmetor.jaldalia.feature.dashboard.ui.screen.main.DashboardResult
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration.CopyingConfigurationScreen

private class CopyingConfigurationResultContent(private val result: DashboardResult) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The cast throws ClassCastException unless the result is
        // DashboardResult.ConfigureCopying.
        CopyingConfigurationScreen((result as DashboardResult.ConfigureCopying).traderId)
    }
}
