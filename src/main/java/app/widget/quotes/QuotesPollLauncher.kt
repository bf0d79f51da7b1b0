package app.widget.quotes

import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.withTimeoutOrNull

internal class QuotesPollLauncher(private val owner: QuotesWidgetUpdater) {
    suspend fun awaitLoading(): QuotesSnapshot? {
        return withTimeoutOrNull(QuotesWidgetUpdater.QUOTES_WIDGET_LOADING_TIMEOUT) {
            QuotesSyncTask(owner).syncSettings()
        }
    }

    suspend fun collectUpdates() {
        // The socket's snapshots, at most one an interval; with case index 1, the collector treats
        // every emitted value as a QuotesSnapshot.
        owner.quotesSource.snapshots.sample(QuotesWidgetUpdater.QUOTES_WIDGET_REFRESH_INTERVAL)
            .collect(QuotesSnapshotCollector(owner, 1))
    }

}
