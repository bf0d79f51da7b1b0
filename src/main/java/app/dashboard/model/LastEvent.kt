/*
 * A past occurrence: its time with actual, forecast and previous text.
 */
package app.dashboard.model

import java.util.Date

data class LastEvent(
    val time: Date,
    val actual: String,
    val forecast: String,
    val previous: String
)
