/*
 * Adapts a content lambda into a Function2 that composes it, with trace events during tracing, or
 * skips the group when no recomposition is needed.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class DashboardFlowPushContent7(
    private val content: Function2<Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        // Renders the pushed screen content unless Compose can skip this group
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(2012564242, changed, -1,
                    "com.garmetor.core.routing.flow.push.<anonymous> (ScreenFlowExtensions.kt:11)")
            }
            // The lambda receives 0 as its changed value rather than the flags given to this
            // invoke.
            content(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        // Only reached when shouldExecute returns false, which requires the low two bits of
        // changed to be 2.
        composer.skipToGroupEnd()
    }
}
