package app.widget.config

/**
 * User configuration for the mini chart widget.
 * @property symbol The symbol this widget is bound to.
 */
data class BelvaRaWidgetUserConfig(
    val symbol: String?,
)
