/*
 * Thin suspend entry points for AnalyticsViewModel: sync requests and updates go straight to
 * tradingRepository, events are reduced into stateStore through handleEvent, and screen results
 * are collected using the favorite flag read from the current state snapshot.
 */
package app.analytics2

import app.analytics2.event.AnalyticsEvent
import app.store.reduce
import app.sync.event.SyncRequest
import app.sync.event.SyncUpdate
import app.ui2.ScreenResultRouter
import app.ui2.collectScreenResults

suspend fun AnalyticsViewModel.onSyncRequest(request: SyncRequest) {
    tradingRepository.handle(request)
}

suspend fun AnalyticsViewModel.onSyncUpdate(update: SyncUpdate) {
    tradingRepository.update(update)
}

suspend fun AnalyticsViewModel.onEvent(event: AnalyticsEvent) {
    stateStore.reduce { handleEvent(event) }
}

// Screen results depend on whether any favorite instruments exist at the moment of collection
suspend fun AnalyticsViewModel.onScreenResult(router: ScreenResultRouter) {
    router.collectScreenResults(state.value.hasFavoriteInstruments)
}
