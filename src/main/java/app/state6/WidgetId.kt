/*
 * Wraps a single string value, printed as WidgetId(value=...).
 */
package app.state6

data class WidgetId(val value: String) {
    override fun toString(): String =
        "WidgetId(value=$value)"
}
