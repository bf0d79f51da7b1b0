/*
 * Attaches a url to the characters between positions start and end of a Text.
 */
package app.form3

data class Link(
	val url: String,
	val start: Int,
	val end: Int,
)
