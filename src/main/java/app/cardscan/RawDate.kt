/*
 * Keeps month and year as unparsed strings; bonus defaults to zero.
 */
package app.cardscan

data class RawDate(val rawMonth: String, val rawYear: String, val bonus: Float = 0f)
