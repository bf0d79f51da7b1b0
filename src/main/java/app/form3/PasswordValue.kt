/*
 * Carries password text as a FormValue, equal only to another PasswordValue with the same text,
 * never to an InputValue.
 */
package app.form3

class PasswordValue(
    val text: String,
) : FormValue {

    override fun equals(other: Any?) = other is PasswordValue && text == other.text
    override fun hashCode() = text.hashCode()
    override fun toString() = "PasswordValue(text=$text)"
}
