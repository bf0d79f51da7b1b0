/*
 * Binds ProfitLossWidgetWorker as the WidgetReceiver worker under "profit_loss", matching the key
 * in RefreshProfitLossAction.
 */
package com.garmetor.jaldalia.feature.widget.ui.profitloss

import app.profitloss.ProfitLossWidgetWorker
import widgets.WidgetReceiver

class ProfitLossWidgetReceiver : WidgetReceiver() {

    override val worker = ProfitLossWidgetWorker()

    override val widgetKey: String = "profit_loss"
}
