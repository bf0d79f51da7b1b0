/*
 * Composes the signals screen for the tab carried by a DashboardResult.Signals and returns its
 * SignalsResult. The call is wrapped in a replace group and optional trace events.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.garmetor.jaldalia.feature.dashboard.ui.screen.main.DashboardResult
import com.garmetor.jaldalia.feature.dashboard.ui.screen.signals.SignalsResult
import com.garmetor.jaldalia.feature.dashboard.ui.screen.signals.SignalsScreen

/**
 * Takes a general DashboardResult, but invoke requires the Signals subtype. Any other subtype
 * fails the cast with ClassCastException.
 */
internal class DashboardFlowSignalsResultContent(
    private val result: DashboardResult
) : Function2<Composer, Int, SignalsResult> {
    override fun invoke(composer: Composer, changed: Int): SignalsResult {
        composer.startReplaceGroup(1613185248)
        if (isTraceInProgress()) {
            traceEventStart(1613185248, changed, -1,
                "com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlow.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardFlow.kt:73)")
        }
        // Only the tab of the result is read and forwarded to SignalsScreen.
        val signalsResult = SignalsScreen((result as DashboardResult.Signals).tab, null, composer, 0, 2)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return signalsResult
    }
}
