package app.openpositions

import com.garmetor.common.feature.auth.domain.entity.AuthSession
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot
import java.io.IOException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeoutOrNull
import ru.evlarex.lib.applifecycle.AppLifecycleEvent

internal class SyncStepJob(private val id: Int, private val owner: OpenPositionsSyncer) {

    // id picks the step; only step 0 yields a result, the others yield Unit
    suspend fun run(): Any? {
        // Every id above 3 takes the last branch and collects the app's lifecycle events.
        when (id) {
            0 -> return owner.source.loadSnapshot()
            1 -> owner.cache.refreshWidget("open_positions")
            2 -> owner.runSuspended()
            // The widget loads again whenever a user signs in or out; a load that finds nothing
            // leaves the stored snapshot marked as an error and the observer goes on.
            3 -> owner.scheduler.session.map { (it as? AuthSession.Active)?.token }.distinctUntilChanged()
                .collectLatest { runCatching { owner.update(false) }.onFailure { if (it !is IOException) throw it } }
            // Each time the app leaves the foreground the widget takes the trades that the socket
            // holds then.
            else -> owner.api.events.filter { it == AppLifecycleEvent.MovedToBackground }.collect {
                if (!owner.isLoggedIn()) return@collect
                val token = owner.userSession.token ?: return@collect
                // The revision is captured before the load, and the snapshot is saved under it.
                val lastRefreshAt = owner.lastRefresh.get()
                val snapshot = withTimeoutOrNull(OpenPositionsSyncer.SNAPSHOT_TIMEOUT) { SyncStepJob(0, owner).run() }
                    as OpenPositionsSnapshot? ?: return@collect
                owner.saveSnapshot(snapshot, token, lastRefreshAt)
                // The widget is redrawn only after a snapshot has been saved.
                owner.runSuspended()
            }
        }
        // Steps 1 and up end here, so callers get Unit rather than a step value.
        return Unit
    }
}
