/*
 * Composes the traders screen for the tab in a DashboardResult.Traders and returns its
 * DashboardTradersResult. The call is wrapped in a replace group and trace events when tracing is
 * on.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.garmetor.jaldalia.feature.dashboard.ui.screen.main.DashboardResult
import com.garmetor.jaldalia.feature.dashboard.ui.screen.traders.DashboardTradersResult
import com.garmetor.jaldalia.feature.dashboard.ui.screen.traders.TradersScreen

/**
 * Accepts any DashboardResult, yet invoke casts it to the Traders subtype. Construct it only with
 * a Traders result, or invoke throws ClassCastException.
 */
internal class DashboardFlowTradersResultContent(
    private val result: DashboardResult
) : Function2<Composer, Int, DashboardTradersResult> {
    override fun invoke(composer: Composer, changed: Int): DashboardTradersResult {
        composer.startReplaceGroup(1294020293)
        if (isTraceInProgress()) {
            traceEventStart(1294020293, changed, -1,
                "com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlow.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardFlow.kt:81)")
        }
        val tradersResult = TradersScreen((result as DashboardResult.Traders).tab, null, composer, 0, 2)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        // Returned after endReplaceGroup, so the group is closed first.
        return tradersResult
    }
}
