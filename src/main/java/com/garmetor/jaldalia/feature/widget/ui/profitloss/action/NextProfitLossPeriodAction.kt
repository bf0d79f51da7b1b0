package com.garmetor.jaldalia.feature.widget.ui.profitloss.action

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.action.ActionCallback
import app.profitloss.di.ProfitLossBinding
import app.navigation3.ProfitLossConfigMapper
import app.profitloss.ProfitLossWidgetWorker
import app.ui.widgets.ServiceLocator
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossConfig

class NextProfitLossPeriodAction : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        // If no ProfitLossBinding is found, the action returns without storing a mode or
        // redrawing.
        val binding = ServiceLocator.find(
            context,
            ProfitLossBinding::class.java
        ) ?: return

        // The widget comes from the action's glance id. Its next period is stored before the
        // redraw below, so swapping the two steps would redraw before the new mode is saved.
        val nextMode: Int = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        binding.profitLossRepository().store.updateConfig { ProfitLossConfigMapper(nextMode, 2).invoke(it) as ProfitLossConfig }

        // Перерисовать виджет
        ProfitLossWidgetWorker().update(context, glanceId)
    }
}
