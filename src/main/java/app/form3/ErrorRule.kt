/*
 * Holds an error message as a Counterparty and prints itself as Error(message=...).
 */
package app.form3

data class ErrorRule(val message: String) : Counterparty {
	override fun toString() = "Error(message=$message)"
}
