package com.garmetor.jaldalia.feature.widget.ui.profitloss.action

import android.content.Context
import app.di7.AppContainer
import entrypoints.ProfitLossBinding
import app.coroutine2.e_2
import app.coroutine2.y0_2
import n6.a_2
import app.navigation3.ProfitLossConfigMapper
import app.profitloss.ProfitLossWidgetWorker
import app.ui.widgets.ServiceLocator

class NextProfitLossPeriodAction : a_2 {
    override suspend fun a(context: Context, params: e_2) {
        // If no ProfitLossBinding is found, the action returns without storing a mode or
        // redrawing.
        val binding = ServiceLocator.find(
            context,
            ProfitLossBinding::class.java
        ) ?: return

        // The mode comes from the action params. It is stored before the redraw below, so swapping
        // the two steps would redraw before the new mode is saved.
        val nextMode: Int = y0_2(context).a(params)
        // The found binding must also be an AppContainer, otherwise this cast throws.
        val repo = (binding as AppContainer).getProfitLossDataRepository()
        repo.store.updateConfig(ProfitLossConfigMapper(nextMode, 2))

        // Перерисовать виджет
        ProfitLossWidgetWorker().e(context, params)
    }
}
