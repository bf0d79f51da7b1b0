/*
 * Adapts a DashboardResult into a composable lambda that shows QuickCopyingScreen for the carried
 * trader.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import androidx.compose.runtime.Composable
import com.garmetor.jaldalia.feature.dashboard.ui.screen.main.DashboardResult
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.quick.QuickCopyingScreen

private class QuickCopyingResultContent(private val result: DashboardResult) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The cast throws ClassCastException unless the result is DashboardResult.Copy.
        QuickCopyingScreen((result as DashboardResult.Copy).trader)
    }
}
