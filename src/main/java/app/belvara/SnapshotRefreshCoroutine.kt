/*
 * Resets the stored snapshot while holding repository.fetchMutex. Any nonzero id clears the
 * snapshot only when the mini-chart widget is inactive. Id 0 removes the saved symbol and stores a
 * logged-out snapshot, then flushes pending work after the lock is released.
 */
package app.belvara

import androidx.datastore.preferences.core.edit
import app.state6.ViewState
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot

/**
 * Resets the stored mini-chart snapshot under the fetch lock; [id] 0 handles log-out.
 */
class SnapshotRefreshCoroutine(
    private val repository: BelvaRaRepository,
    private val id: Int,
) {
    suspend operator fun invoke() {
        val mutex = repository.fetchMutex
        // Any id other than 0 takes this branch and returns without flushing.
        if (id != 0) {
            mutex.lock()
            try {
                // If the widget is active, neither counter nor the store changes.
                if (!repository.chartEnabledGate.isWidgetActive("mini_chart")) {
                    repository.requestCount.incrementAndGet()
                    repository.invalidationCount.incrementAndGet()
                    repository.snapshotStore.save(BelvaRaSnapshot())
                }
            } finally {
                // Releasing in finally keeps fetchMutex from staying held when a save or edit
                // throws.
                mutex.unlock(null)
            }
            return
        }
        mutex.lock()
        try {
            repository.requestCount.incrementAndGet()
            repository.invalidationCount.incrementAndGet()
            repository.configReader.getDataStore().edit { it.remove(BelvaRaSettings.symbolKey) }
            repository.snapshotStore.save(BelvaRaSnapshot(ViewState.LoggedOut))
        } finally {
            mutex.unlock(null)
        }
        // Runs outside the lock, because a kotlinx Mutex is not reentrant.
        repository.flushPending()
    }
}
