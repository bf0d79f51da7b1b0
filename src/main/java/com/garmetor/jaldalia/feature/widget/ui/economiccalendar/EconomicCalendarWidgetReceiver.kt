/*
 * Binds the EconomicCalendarWidget worker to WidgetReceiver under "economic_calendar", the same
 * string RefreshEconomicCalendarAction sends.
 */
package com.garmetor.jaldalia.feature.widget.ui.economiccalendar

import app.widget.ui.EconomicCalendarWidget
import widgets.WidgetReceiver

class EconomicCalendarWidgetReceiver : WidgetReceiver() {
    override val worker = EconomicCalendarWidget()
    override val widgetKey: String = "economic_calendar"
}
