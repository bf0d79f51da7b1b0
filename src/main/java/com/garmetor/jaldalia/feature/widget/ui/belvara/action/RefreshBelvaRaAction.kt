/*
 * Queues an immediate, forced refresh for the "mini_chart" key through WidgetRefreshScheduler when
 * the widget action fires; glanceId and parameters go unused, so the request names only the key.
 */
package com.garmetor.jaldalia.feature.widget.ui.belvara.action

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import app.ui.widgets.WidgetRefreshScheduler

class RefreshBelvaRaAction : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        WidgetRefreshScheduler
            .enqueueImmediateRefresh(context, widgetKey = "mini_chart", force = true)
    }
}
