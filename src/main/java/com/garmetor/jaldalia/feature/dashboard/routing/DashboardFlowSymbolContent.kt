/*
 * Composes the instruments screen for the tab in a DashboardResult.Instruments and returns the
 * Symbol it yields, which may be null. The call runs inside a replace group with optional tracing.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.dashboard.ui.screen.instruments.InstrumentsScreen
import com.garmetor.jaldalia.feature.dashboard.ui.screen.main.DashboardResult

internal class DashboardFlowSymbolContent(
    private val result: DashboardResult
) : Function2<Composer, Int, Symbol?> {
    override fun invoke(composer: Composer, changed: Int): Symbol? {
        composer.startReplaceGroup(-1270223357)
        if (isTraceInProgress()) {
            traceEventStart(-1270223357, changed, -1,
                "com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlow.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardFlow.kt:68)")
        }
        // The cast requires result to be DashboardResult.Instruments; any other subtype throws
        // ClassCastException. The nullable Symbol from InstrumentsScreen is passed back unchanged.
        val symbol = InstrumentsScreen((result as DashboardResult.Instruments).tab, null, composer, 0, 2)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Closes the group opened above before the value is returned.
        composer.endReplaceGroup()
        return symbol
    }
}
