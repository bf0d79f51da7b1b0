package com.garmetor.jaldalia.feature.widget.ui

import androidx.glance.appwidget.GlanceAppWidget
import app.gateway.SuspendGateway

/**
 * The app's home-screen widgets by id ("quotes", "profit_loss", ...), each with its widget and the
 * runtime that fetches and stores its data. Ids are unique: find returns the first match.
 */
class CabinetWidgetCatalog(val entries: List<Entry>) {

    class Entry(val widgetId: String, val widget: () -> GlanceAppWidget, val runtime: () -> SuspendGateway)

    fun find(widgetId: String): Entry? = entries.firstOrNull { it.widgetId == widgetId }
}
