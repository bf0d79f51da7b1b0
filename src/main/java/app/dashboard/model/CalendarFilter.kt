/*
 * Filter choice: whether all priorities are included, plus selected countries.
 */
package app.dashboard.model

data class CalendarFilter(
    val isAllPriority: Boolean,
    val countryCodes: List<Country>
)
