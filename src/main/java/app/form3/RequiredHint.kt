/*
 * Required-field message exposed as an AccessibilityCallback, printing as Required(message=...).
 */
package app.form3

data class RequiredHint(val message: String) : AccessibilityCallback {
	override fun toString() = "Required(message=$message)"
}
