package com.garmetor.jaldalia.feature.widget.ui

/**
 * The app's home-screen widgets by id ("quotes", "profit_loss", ...), each with the runtime that
 * fetches and stores its data. Ids are unique: find returns the first match.
 */
class CabinetWidgetCatalog(private val entries: List<Entry>) {

    class Entry(val widgetId: String, val runtime: () -> Runtime)

    /** What the refresh work runs for a widget: fetch its data again and store it for its content. */
    interface Runtime {
        suspend fun update(fromUser: Boolean)
    }

    fun find(widgetId: String): Entry? = entries.firstOrNull { it.widgetId == widgetId }
}
