/*
 * Picks which last-used instants reach a collector from the enabled flag. When enabled, the first
 * value of appLastUsedAt runs lastUsedAppAction before being emitted; when disabled, nothing is
 * emitted.
 */
package com.garmetor.common.feature.feedback.domain

import java.time.Instant
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

public class SpecialFlatMapLatest(
    private val model: FeedbackModel
) {
    public suspend operator fun invoke(collector: FlowCollector<Instant?>, enabled: Boolean) {
        // Only the first last-used timestamp is taken while enabled; otherwise nothing is emitted
        val flowA = if (enabled) {
            // take(1) cancels the upstream after one value, so later stored instants never rerun
            // the action.
            val flowB = model.repository.appLastUsedAt.take(1)
            flowB.onEach(lastUsedAppAction(model))
        } else {
            emptyFlow<Nothing>()
        }
        // emitAll suspends until the chosen flow completes; emptyFlow completes at once.
        collector.emitAll(flowA)
    }
}
