/*
 * Composes the dashboard main screen inside a replace group and returns the DashboardResult it
 * produces. Trace events surround the call while tracing is active.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.garmetor.jaldalia.feature.dashboard.ui.screen.main.DashboardMainScreen
import com.garmetor.jaldalia.feature.dashboard.ui.screen.main.DashboardResult

internal object DashboardFlowResultContent : Function2<Composer, Int, DashboardResult> {
    override fun invoke(composer: Composer, changed: Int): DashboardResult {
        // The replace group opened here is closed on the single path through invoke, keeping group
        // start and end paired for the composer.
        composer.startReplaceGroup(-731478791)
        if (isTraceInProgress()) {
            traceEventStart(-731478791, changed, -1,
                "com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlow.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardFlow.kt:54)")
        }
        val result = DashboardMainScreen(null, composer, 0, 1)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return result
    }
}
