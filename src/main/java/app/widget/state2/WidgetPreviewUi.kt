/*
 * Holds one symbol's preview as preformatted strings, plus chart points as floats and a
 * change-sign flag.
 */
package app.widget.state2

internal data class WidgetPreviewUi(
    val symbol: String,
    val price: String,
    val change: String,
    val isChangePositive: Boolean,
    val bid: String,
    val ask: String,
    val chartPoints: List<Float>,
    val chartHigh: String,
    val chartLow: String,
    val updatedAt: String,
)
