/*
 * Pairs an integer range with a message and gives that message as the validator text.
 */
package app.form3

data class CharactersRange(
	val range: IntRange,
	val message: String,
) : Validator {
	override fun text() = message
}
