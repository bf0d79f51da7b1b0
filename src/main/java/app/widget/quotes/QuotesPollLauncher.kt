package app.widget.quotes

import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot
import app.coroutine.state.b
import jb0.F

class QuotesPollLauncher(private val owner: QuotesWidgetUpdater) {
    suspend fun awaitLoading(): QuotesSnapshot? {
        return b(QuotesWidgetUpdater.loadingTimeout) {
            QuotesSyncTask(owner).syncSettings()
        }
    }

    suspend fun collectUpdates() {
        // With case index 1, the collector treats every emitted value as a QuotesSnapshot.
        F(owner.snapshotStore.snapshots, QuotesWidgetUpdater.updateInterval)
            .collect(QuotesSnapshotCollector(owner, 1))
    }

}
