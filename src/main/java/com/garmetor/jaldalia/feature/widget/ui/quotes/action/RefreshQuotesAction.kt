/*
 * Queues an immediate, forced refresh for the "quotes" key through WidgetRefreshScheduler; it must
 * equal QuotesWidgetReceiver.widgetKey, and glanceId and parameters are not read.
 */
package com.garmetor.jaldalia.feature.widget.ui.quotes.action

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import app.ui.widgets.WidgetRefreshScheduler

class RefreshQuotesAction : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        WidgetRefreshScheduler
            .enqueueImmediateRefresh(context, widgetKey = "quotes", force = true)
    }
}
