package f50

import com.garmetor.jaldalia.feature.widget.ui.quotes.WidgetInstrumentIcons

/** The entry point through which the widgets reach the instrument icons they draw. */
interface WidgetIconsEntryPoint {
    fun widgetInstrumentIcons(): WidgetInstrumentIcons
}
