/*
 * Navigation destination that names a calendar details screen by uuid.
 */
package app.navigation3

data class CalendarDetails(val uuid: String) : Destination
