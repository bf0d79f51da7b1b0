/*
 * Under updateMutex, both the sign-out and widget-removal paths advance the updater's and the
 * repository's generations so in-flight syncs drop their results, then save a replacement
 * snapshot: LoggedOut after sign-out, empty when no widget is placed.
 */
package app.widget.profitloss

import app.state6.ViewState
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossConfig
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot
import kotlinx.coroutines.sync.withLock

internal suspend fun ProfitLossWidgetUpdater.runSnapshotSync() {
    updateMutex.withLock {
        generation.incrementAndGet()
        dataFetcher.bumpGeneration()
        // Signed out, the widgets' periods go back to the default config.
        dataFetcher.store.updateConfig { ProfitLossConfig() }
        snapshotProvider.save(
            ProfitLossSnapshot(
                state = ViewState.LoggedOut
            )
        )
    }
    // Runs after the lock is released.
    performRefresh()
}

internal suspend fun ProfitLossWidgetUpdater.runProfitLossCheck() = updateMutex.withLock {
    val placed = workDispatcher.isWidgetActive("profit_loss")
    if (!placed) {
        generation.incrementAndGet()
        dataFetcher.bumpGeneration()
        snapshotProvider.save(ProfitLossSnapshot())
    }
}
