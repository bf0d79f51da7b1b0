/*
 * Emits the first value of the repository's snapshot flow to the given collector. Both index
 * branches do the same thing.
 */
package app.calendar.jobs

import app.gateway.QuotesSessionState
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarSnapshot
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Emits the latest stored snapshot of [repository] to the flow collector.
 */
internal class SnapshotFlowLambda(
    private val repository: QuotesSessionState,
    private val index: Int,
) {
    suspend operator fun invoke(collector: FlowCollector<EconomicCalendarSnapshot>) {
        when (index) {
            0 -> collector.emit(repository.snapshots.first())
            else -> collector.emit(repository.snapshots.first())
        }
    }
}
