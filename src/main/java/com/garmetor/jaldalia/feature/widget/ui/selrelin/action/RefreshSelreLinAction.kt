package com.garmetor.jaldalia.feature.widget.ui.selrelin.action

import android.content.Context
import app.coroutine2.e_2
import n6.a_2
import app.ui.widgets.WidgetRefreshScheduler

/**
 * Queues an immediate, forced refresh for the "balance_equity" key only. The string must equal
 * SelreLinWidgetReceiver.widgetKey.
 */
class RefreshSelreLinAction : a_2 {
    override suspend fun a(context: Context, params: e_2) {
        // Обновить только виджет "balance_equity"
        WidgetRefreshScheduler
            .enqueueImmediateRefresh(context, widgetKey = "balance_equity", force = true)
    }
}
