/*
 * Binds PendingOrdersWidget as the WidgetReceiver worker under "pending_orders", matching the key
 * in RefreshPendingOrdersAction.
 */
package com.garmetor.jaldalia.feature.widget.ui.pendingorders

import app.trade.PendingOrdersWidget
import widgets.WidgetReceiver

class PendingOrdersWidgetReceiver : WidgetReceiver() {

    override val worker = PendingOrdersWidget()
    override val widgetKey: String = "pending_orders"
}
