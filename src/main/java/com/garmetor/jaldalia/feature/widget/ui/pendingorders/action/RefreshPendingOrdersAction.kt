/*
 * Queues an immediate, forced refresh for "pending_orders" through WidgetRefreshScheduler; the
 * string must equal PendingOrdersWidgetReceiver.widgetKey, and glanceId and parameters go unused.
 */
package com.garmetor.jaldalia.feature.widget.ui.pendingorders.action

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import app.ui.widgets.WidgetRefreshScheduler

class RefreshPendingOrdersAction : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        WidgetRefreshScheduler
            .enqueueImmediateRefresh(context, widgetKey = "pending_orders", force = true)
    }
}
