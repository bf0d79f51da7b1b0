/*
 * Finishes a chart refresh while holding the repository's fetch mutex, saving a snapshot and
 * returning true only if the mini_chart widget is active and the request is still current.
 */
package app.belvara

import app.state6.ViewState
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock

internal data class BelvaRaRefresher(
    private val repository: BelvaRaRepository,
    private val request: Target,
    private val initialSnapshot: BelvaRaSnapshot?
) {
    /** Ends the chart's refresh: stores its final snapshot. */
    suspend fun run(): Boolean = repository.fetchMutex.withLock {
        // If either check fails, it returns false before any save, so the store is left unchanged.
        if (!repository.chartEnabledGate.isWidgetActive("mini_chart") ||
            !repository.isSnapshotCurrent(request)
        ) return@withLock false

        // Without an initial snapshot, it waits for the store's first emitted snapshot and saves a
        // copy marked Error.
        val fallbackSnapshot = initialSnapshot ?: repository.snapshotStore.snapshots.first().copy(
            status = ViewState.Error,
        )
        repository.snapshotStore.save(fallbackSnapshot)
        true
    }
}
