/*
 * Holds an explicit start and end date as a DateRange, printed under the label Custom.
 */
package app.finance

import java.time.LocalDate

data class CustomDateRange(override val startDate: LocalDate, override val endDate: LocalDate) : DateRange {
    override fun toString() = "Custom(startDate=$startDate, endDate=$endDate)"
}
