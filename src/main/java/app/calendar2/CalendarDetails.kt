/*
 * A promo action that carries one uuid string and is compared by value.
 */
package app.calendar2

data class CalendarDetails(val uuid: String) : PromoAction
