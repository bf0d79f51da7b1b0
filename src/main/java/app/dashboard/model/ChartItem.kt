/*
 * One chart point: a time with actual, forecast and previous floats.
 */
package app.dashboard.model

import java.util.Date

data class ChartItem(
    val time: Date,
    val actual: Float,
    val forecast: Float,
    val previous: Float
)
