/*
 * Validator carrying a message, returned by text() and printed as Numeric(message=...).
 */
package app.form3

data class NumericRule(
	val message: String,
) : Validator {

	override fun text() = message

	override fun toString() = "Numeric(message=$message)"
}
