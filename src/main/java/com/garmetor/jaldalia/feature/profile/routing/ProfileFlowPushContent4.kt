package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.foundation.layout.n
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Wraps content so it can be passed wherever a (Composer, Int) composable lambda is expected.
 */
class ProfileFlowPushContent4(
    private val content: Function2<Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the group when nothing changed since the last composition
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2012564242, changed, -1,
                    "com.garmetor.core.routing.flow.push.<anonymous> (ScreenFlowExtensions.kt:11)"
                )
            }
            if (n.q(composer, 0, this.content)) {
                traceEventEnd()
            }
            return
        }
        // A skipped group must still be stepped over so later groups read their own slots.
        composer.skipToGroupEnd()
    }
}
