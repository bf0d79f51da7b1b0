package widgets

import com.garmetor.jaldalia.feature.widget.ui.CabinetWidgetCatalog

/** The entry point through which the widget refresh work reaches the catalogue of the app's widgets. */
interface WidgetRegistry {
    val cabinetWidgetCatalog: CabinetWidgetCatalog
}
