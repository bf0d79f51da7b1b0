/*
 * Wraps a LocalDate so it can be formatted through DateFormatter and compared by its date alone.
 */
package app.form3

import java.time.LocalDate
import java.time.format.DateTimeFormatter

class DateValue(
    val date: LocalDate,
) : DateFormatter {

    /**
     * LocalDate.format throws DateTimeException when the formatter asks for fields a date lacks,
     * such as hour of day.
     */
    override fun format(dateTimeFormatter: DateTimeFormatter) = date.format(dateTimeFormatter)

    override fun equals(other: Any?) = other is DateValue && date == other.date
    override fun hashCode() = date.hashCode()
    override fun toString() = "Date(value=$date)"
}
