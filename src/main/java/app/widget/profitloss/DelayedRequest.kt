package app.widget.profitloss

import app.refresh.RefreshConfig
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun ProfitLossWidgetUpdater.delayedRefresh(forceRefresh: Boolean, requestDelayMillis: Long) {
    if (forceRefresh) {
        // Waits what remains of RETRY_DELAY after requestDelayMillis; a non-positive result
        // returns immediately.
        delay(ProfitLossWidgetUpdater.RETRY_DELAY - requestDelayMillis.milliseconds)
    }
    widgetPresenter.invalidate("profit_loss")
    performRefresh()
}

internal suspend fun RefreshConfig.delayedRefresh(forceRefresh: Boolean, requestDelayMillis: Long) {
    if (forceRefresh) {
        // A forced request passes the delay as the first argument, otherwise as the second.
        dispatcher.dispatch(requestDelayMillis, 0L)
    } else {
        dispatcher.dispatch(0L, requestDelayMillis)
    }
}
