/*
 * Validator holding a Regex, a not flag and a message; text() returns the message and toString
 * prints all three.
 */
package app.form3

data class RegularExpressionRule(
	val regexp: Regex,
	val not: Boolean,
	val message: String,
) : Validator {

	override fun text() = message

	override fun toString() = "RegularExpression(regexp=$regexp, not=$not, message=$message)"
}
