/*
 * Carries raw input text as a FormValue; two instances are equal exactly when their text is equal.
 */
package app.form3

class InputValue(
    val text: String,
) : FormValue {

    override fun equals(other: Any?) = other is InputValue && text == other.text
    override fun hashCode() = text.hashCode()
    override fun toString() = "InputValue(text=$text)"
}
