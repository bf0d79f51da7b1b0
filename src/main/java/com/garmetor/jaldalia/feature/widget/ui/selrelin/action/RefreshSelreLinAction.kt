package com.garmetor.jaldalia.feature.widget.ui.selrelin.action

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import app.ui.widgets.WidgetRefreshScheduler

/**
 * Queues an immediate, forced refresh for the "balance_equity" key only. The string must equal
 * SelreLinWidgetReceiver.widgetKey.
 */
class RefreshSelreLinAction : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        // Обновить только виджет "balance_equity"
        WidgetRefreshScheduler
            .enqueueImmediateRefresh(context, widgetKey = "balance_equity", force = true)
    }
}
