/*
 * Adapts a DashboardTradersResult into a composable lambda that shows CopyingConfigurationScreen
 * for the traderId that result carries.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import androidx.compose.runtime.Composable
import com.garmetor.jaldalia.feature.dashboard.ui.screen.traders.DashboardTradersResult
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration.CopyingConfigurationScreen

private class CopyingConfigurationTraderContent(
    private val tradersResult: DashboardTradersResult
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The cast throws ClassCastException unless the result is DashboardTradersResult.Copy.
        CopyingConfigurationScreen((tradersResult as DashboardTradersResult.Copy).traderId)
    }
}
