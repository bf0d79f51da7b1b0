/*
 * Required message as a LabelSource; its toString output uses the same format as RequiredHint and
 * RequiredValidation.
 */
package app.form3

data class RequiredRule(val message: String) : LabelSource {
	override fun toString() = "Required(message=$message)"
}
