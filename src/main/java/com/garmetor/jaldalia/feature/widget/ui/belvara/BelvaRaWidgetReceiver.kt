package com.garmetor.jaldalia.feature.widget.ui.belvara

import app.widget.belvara.BelvaRaWidget
import widgets.WidgetReceiver

/**
 * Receiver for "mini_chart". Its key must match RefreshBelvaRaAction.
 */
class BelvaRaWidgetReceiver : WidgetReceiver() {
    override val worker = BelvaRaWidget()
    override val widgetKey: String = "mini_chart"
}
