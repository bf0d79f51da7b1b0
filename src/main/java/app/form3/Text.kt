/*
 * Styled text with spans, links and alignment; the no-argument constructor gives empty text
 * aligned Trailing.
 */
package app.form3

data class Text(
	val value: String,
	val spans: List<Span>,
	val links: List<Link>,
	val position: Alignment,
) {
	constructor() : this("", emptyList(), emptyList(), Alignment.Trailing)
}
