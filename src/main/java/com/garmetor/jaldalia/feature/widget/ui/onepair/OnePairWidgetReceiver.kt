/*
 * Binds the OnePairProvider worker to WidgetReceiver under "one_pair", the key
 * RefreshOnePairAction also uses.
 */
package com.garmetor.jaldalia.feature.widget.ui.onepair

import app.widget.onepair.OnePairProvider
import widgets.WidgetReceiver

class OnePairWidgetReceiver : WidgetReceiver() {
    override val worker = OnePairProvider()
    override val widgetKey: String = "one_pair"
}
