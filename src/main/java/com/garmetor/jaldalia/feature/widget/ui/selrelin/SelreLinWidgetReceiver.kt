package com.garmetor.jaldalia.feature.widget.ui.selrelin

import app.widget.balance.SelreLinWidgetUpdater
import widgets.WidgetReceiver

/**
 * Receiver for the "balance_equity" widget. Its widgetKey must match the key that
 * RefreshSelreLinAction passes to WidgetRefreshScheduler.
 */
class SelreLinWidgetReceiver : WidgetReceiver() {
    override val worker = SelreLinWidgetUpdater()
    override val widgetKey: String = "balance_equity"
}
