/*
 * A period state holding an explicit start date and end date.
 */
package app.referral

import java.time.LocalDate

data class YourRange(
    val dateFrom: LocalDate,
    val dateTo: LocalDate
) : PeriodState
