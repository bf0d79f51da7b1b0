package app.widget.quotes

import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot
import app.coroutine.state.b
import jb0.w
import kotlinx.coroutines.flow.FlowCollector

class QuotesSnapshotCollector(private val owner: QuotesWidgetUpdater, private val caseIndex: Int) : FlowCollector<Any?> {
    suspend fun processSnapshot(snapshot: QuotesSnapshot) {
        owner.publishSnapshot(snapshot)
        owner.updateWidget()
    }

    suspend fun refresh(force: Boolean) {
        val snapshot = b(QuotesWidgetUpdater.retryDelay) {
            w(owner.snapshotStore.snapshots)
        } as QuotesSnapshot? ?: return
        owner.publishSnapshot(snapshot)
        owner.updateWidget()
    }

    // Index 0 receives Boolean refresh signals, any other index receives snapshots
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // A value of the wrong type throws, and so does a null value.
            0 -> refresh(value as Boolean)
            else -> processSnapshot(value as QuotesSnapshot)
        }
    }
}
