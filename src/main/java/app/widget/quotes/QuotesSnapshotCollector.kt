/*
 * Receives values from the quotes flows and, by case index, either shows a given snapshot or first
 * fetches the source's next one. Both paths publish the snapshot before calling updateWidget.
 */
package app.widget.quotes

import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

internal class QuotesSnapshotCollector(private val owner: QuotesWidgetUpdater, private val caseIndex: Int) : FlowCollector<Any?> {
    suspend fun processSnapshot(snapshot: QuotesSnapshot) {
        owner.publishSnapshot(snapshot)
        owner.updateWidget()
    }

    suspend fun refresh(force: Boolean) {
        // Waits up to the long timeout for the source's next snapshot. On timeout the widget is
        // left untouched.
        val snapshot = withTimeoutOrNull(QuotesWidgetUpdater.QUOTES_WIDGET_LONG_TIMEOUT) {
            owner.quotesSource.snapshots.first()
        } ?: return
        owner.publishSnapshot(snapshot)
        owner.updateWidget()
    }

    // Index 0 receives Boolean refresh signals, any other index receives snapshots
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> refresh(value as Boolean)
            else -> processSnapshot(value as QuotesSnapshot)
        }
    }
}
