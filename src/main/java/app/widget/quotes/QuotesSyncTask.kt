package app.widget.quotes

import app.collector.ForwardingCollector
import app.flow.MappedFlow
import app.widget.action.WidgetAction
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot
import jb0.k
import jb0.p
import jb0.r
import jb0.w

class QuotesSyncTask(private val owner: QuotesWidgetUpdater) {
    suspend fun syncSettings(): QuotesSnapshot? {
        // The result may be null, so callers must handle the case of no snapshot.
        return w(owner.snapshotStore.snapshots)
    }

    suspend fun refreshWidgetState() {
        owner.widgetStore.refreshWidget("quotes")
    }

    suspend fun observeCache() {
        k(p(MappedFlow(owner.quotesCache.updates, 5)), WidgetAction(owner, null, 5))
    }

    suspend fun collectUpdates() {
        // With case index 0, the wrapped collector casts each value to Boolean. Any other type
        // fails the cast.
        r(owner.logger.states, 1)
            .collect(ForwardingCollector(QuotesSnapshotCollector(owner, 0), 12))
    }

}
