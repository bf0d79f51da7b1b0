package app.widget.profitloss

import app.refresh.RefreshConfig

internal suspend fun RefreshConfig.delayedRefresh(forceRefresh: Boolean, requestDelayMillis: Long) {
    if (forceRefresh) {
        // A forced request passes the delay as the first argument, otherwise as the second.
        dispatcher.dispatch(requestDelayMillis, 0L)
    } else {
        dispatcher.dispatch(0L, requestDelayMillis)
    }
}
