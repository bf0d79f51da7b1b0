/*
 * Binds the OpenPositionsWidget worker to WidgetReceiver under "open_positions", the string
 * RefreshOpenPositionsAction passes to the scheduler.
 */
package com.garmetor.jaldalia.feature.widget.ui.openpositions

import app.widget.openpositions.OpenPositionsWidget
import widgets.WidgetReceiver

class OpenPositionsWidgetReceiver : WidgetReceiver() {
    override val worker = OpenPositionsWidget()
    override val widgetKey: String = "open_positions"
}
