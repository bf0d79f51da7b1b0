package com.garmetor.jaldalia.feature.widget.ui.pendingorders.action

import android.content.Context
import app.coroutine2.e_2
import n6.a_2
import app.ui.widgets.WidgetRefreshScheduler

/**
 * Forces an immediate refresh of "pending_orders" only, using the same key as its receiver.
 */
class RefreshPendingOrdersAction : a_2 {
    override suspend fun a(context: Context, params: e_2) {
        WidgetRefreshScheduler
            .enqueueImmediateRefresh(context, widgetKey = "pending_orders", force = true)
    }
}
