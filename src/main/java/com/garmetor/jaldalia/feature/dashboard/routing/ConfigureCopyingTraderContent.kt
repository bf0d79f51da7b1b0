/*
 * Adapts a DashboardTradersResult into a composable lambda that shows QuickCopyingScreen for the
 * trader that result carries.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import androidx.compose.runtime.Composable
import com.garmetor.jaldalia.feature.dashboard.ui.screen.traders.DashboardTradersResult
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.quick.QuickCopyingScreen

private class ConfigureCopyingTraderContent(
    private val tradersResult: DashboardTradersResult
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The cast throws ClassCastException unless the result is
        // DashboardTradersResult.ConfigureCopying.
        QuickCopyingScreen((tradersResult as DashboardTradersResult.ConfigureCopying).trader)
    }
}
