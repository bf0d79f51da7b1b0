package app.belvara

import app.state6.ViewState
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock

private data class BelvaRaRefresher(
    private val repository: BelvaRaRepository,
    private val request: BelvaRaRequest,
    private val initialSnapshot: BelvaRaSnapshot?
) {
    /** Wykonuje pełny cykl odświeżenia wykresu i zapisuje ostateczny snapshot. */
    suspend fun run(): Boolean = repository.fetchMutex.withLock {
        // Returns false without saving if the widget is inactive or the request is stale.
        if (!repository.chartEnabledGate.isWidgetActive("mini_chart") ||
            !repository.isSnapshotCurrent(request)
        ) return@withLock false

        // Without an initial snapshot, the stored one is resaved marked Error; first() waits while
        // holding the lock.
        val fallbackSnapshot = initialSnapshot ?: repository.snapshotStore.snapshotFlow.first().copy(
            state = ViewState.Error,
        )
        repository.snapshotStore.save(fallbackSnapshot)
        true
    }
}
