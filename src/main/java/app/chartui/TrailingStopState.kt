/*
 * Holds trailing-stop input and toggle state, plus a flag for a value below one.
 */
package app.chartui

import app.chart.model.DecimalConstants
import app.common.model.ChartData
import app.common.util.parseDecimalOrZero

data class TrailingStopState(
    val value: ChartData,
    val isChecked: Boolean,
) {
    /**
     * Set at construction, so copy() recomputes it, but equals and toString leave it out.
     */
    val isBelowMin: Boolean = value.parseDecimalOrZero() < DecimalConstants.ONE
}
