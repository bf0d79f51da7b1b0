/*
 * Refreshes the widget after an optional wait, then clears the stored "profit_loss" entry and runs
 * a full refresh.
 */
package app.widget.profitloss

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun ProfitLossWidgetUpdater.delayedRefresh(forceRefresh: Boolean, requestDelayMillis: Long) {
    if (forceRefresh) {
        // Waits only the part of RETRY_DELAY that requestDelayMillis has not already covered.
        delay(ProfitLossWidgetUpdater.RETRY_DELAY - requestDelayMillis.milliseconds)
    }
    profitLossStore.remove("profit_loss")
    performRefresh()
}
