package app.widget.quotes

import com.garmetor.common.feature.auth.domain.entity.AuthSession
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ru.evlarex.lib.applifecycle.AppLifecycleEvent

internal class QuotesSyncTask(private val owner: QuotesWidgetUpdater) {
    suspend fun syncSettings(): QuotesSnapshot? {
        // The result may be null, so callers must handle the case of no snapshot.
        return owner.quotesSource.snapshots.first()
    }

    suspend fun refreshWidgetState() {
        owner.widgetStore.refreshWidget("quotes")
    }

    suspend fun observeCache() {
        // The widget loads again whenever a user signs in or out.
        owner.quotesCache.session.map { (it as? AuthSession.Active)?.token }.distinctUntilChanged()
            .collectLatest { owner.update(false) }
    }

    suspend fun collectUpdates() {
        // Each time the app leaves the foreground the collector, with case index 0, takes the
        // snapshot that the socket holds then.
        owner.logger.events.filter { it == AppLifecycleEvent.MovedToBackground }.map { false }
            .collect(QuotesSnapshotCollector(owner, 0))
    }

}
