/*
 * Binds QuotesGlanceWidget as the WidgetReceiver worker under "quotes", the key
 * RefreshQuotesAction also uses.
 */
package com.garmetor.jaldalia.feature.widget.ui.quotes

import app.widget.quotes2.QuotesGlanceWidget
import widgets.WidgetReceiver

class QuotesWidgetReceiver : WidgetReceiver() {

    override val worker = QuotesGlanceWidget()
    override val widgetKey: String = "quotes"
}
